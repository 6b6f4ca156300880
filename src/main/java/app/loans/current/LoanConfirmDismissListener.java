/*
 * Okay-button handler for the payment-success dialog. It reloads user details and token through
 * the loan view model with true, then dismisses.
 */
package app.loans.current;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class LoanConfirmDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LoanDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        LoanDetailsFragment loanDetailsFragment = this.fragment;
        int i = LoanDetailsFragment.DEFAULT_VALUE;
        // The reload starts before dismissal, so a throw here leaves the dialog open.
        loanDetailsFragment.getLoanViewModel().getUserDetailsAndToken(true);
        this.dialog.dismiss();
    }

    public LoanConfirmDismissListener(AlertDialog alertDialog, LoanDetailsFragment loanDetailsFragment) {
        this.dialog = alertDialog;
        this.fragment = loanDetailsFragment;
    }
}
