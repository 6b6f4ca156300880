/*
 * Handles the Okay button of the success dialog: it closes the extend-loan sheet, runs the
 * fragment's onAction callback, and then closes the dialog itself.
 */
package app.loans.extend;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ConfirmActionClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ExtendLoanFragment fragment;

    public ConfirmActionClickListener(AlertDialog dialog, ExtendLoanFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
        fragment.onAction.invoke();
        this.dialog.dismiss();
    }
}
