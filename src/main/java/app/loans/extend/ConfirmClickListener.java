/*
 * Handles Proceed in the date confirmation dialog. It writes the chosen date text into the sheet's
 * new-due-date field, starts the extend-loan request on the view model with the loan id and picked
 * date, then closes the dialog.
 */
package app.loans.extend;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ext.SheetEvent;
import app.onboarding.ExtendLoanBinding;

import com.miverix.dashboard.loans.extend.ExtendLoanViewModel;

import viewmodel.ViewModelLauncher;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ExtendLoanFragment fragment;
    public final String message;
    public final SheetEvent period;

    public ConfirmClickListener(AlertDialog dialog, ExtendLoanFragment fragment, String message, SheetEvent period) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.message = message;
        this.period = period;
    }

    @Override
    public final void onClick(View v) {
        ((ExtendLoanBinding) fragment.getBinding()).matNewDueDate.setText(message);
        // The cast holds because ShowConfirmDialog builds this listener only after checking that
        // the event is a DateSelected; any other SheetEvent would throw ClassCastException here.
        String selectedPeriod = ((SheetEvent.DateSelected) period).date;
        ExtendLoanViewModel viewModel = (ExtendLoanViewModel) fragment.viewModel.getValue();
        String loanId = fragment.response.getLoanId();
        // Launch is given a suspending block that calls extendLoan with the captured view model,
        // loan id and date; the dialog is dismissed right after the launch call returns.
        ViewModelLauncher.launch(viewModel, false, (kotlin.jvm.functions.Function2<org.orbitmvi.orbit.syntax.Syntax, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (syntax, continuation) -> ExtendLoanContinuationKt.extendLoan(syntax, viewModel, loanId, selectedPeriod, continuation), 1);
        dialog.dismiss();
    }
}
