/*
 * Handles the Proceed button of the repayment confirmation dialog: it writes the chosen date into
 * the sheet, enables the continue button, starts the loan request and then closes the dialog.
 */
package app.syvilio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;

import databinding.SheetPrepareNewLoanBinding;

import app.ext.SheetEvent;
import app.ext.UiExtensionsKt;

public final class ConfirmClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final PrepareLoanFragment fragment;
    public final String dueDate;
    public final SheetEvent sheetEvent;

    @Override
    public final void onClick(View view) {
        ((SheetPrepareNewLoanBinding) this.fragment.getBinding()).matDueDate.setText(this.dueDate);
        MaterialButton btnContinue = ((SheetPrepareNewLoanBinding) this.fragment.getBinding()).btnContinue;
        UiExtensionsKt.enableView(btnContinue);
        // The cast assumes the stored event is a SheetEvent.DateSelected, and its date string is
        // passed as the interest argument.
        this.fragment.sendLoanRequest(this.dueDate, ((SheetEvent.DateSelected) this.sheetEvent).date);
        this.dialog.dismiss();
    }

    public ConfirmClickListener(AlertDialog alertDialog, PrepareLoanFragment prepareLoanFragment, String dueDate, SheetEvent sheetEvent) {
        this.dialog = alertDialog;
        this.fragment = prepareLoanFragment;
        this.dueDate = dueDate;
        this.sheetEvent = sheetEvent;
    }
}
