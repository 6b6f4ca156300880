/*
 * Runs the Yes button of the decline confirmation. It takes the sheet's view model, token and loan
 * id, launches a DeclineLoanTask through ViewModelLauncher and then closes the dialog.
 */
package zennevex;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.loan2.ResponseSearchLoan;
import viewmodel.ViewModelLauncher;

public final class DeclineVouchListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ZenneVexSheet fragment;

    public DeclineVouchListener(AlertDialog alertDialog, ZenneVexSheet zenneVexSheet) {
        this.dialog = alertDialog;
        this.fragment = zenneVexSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZenneVexSheet zenneVexSheet = this.fragment;
        int i = ZenneVexSheet.$stable;
        ZenneVexViewModel viewModel = zenneVexSheet.getViewModel();
        String token = zenneVexSheet.token;
        ResponseSearchLoan.LoanDetails loanDetails = zenneVexSheet.loanDetails;
        // When the sheet's loan details were never set, it throws
        // UninitializedPropertyAccessException instead, so no task is launched and the dialog
        // stays open.
        if (loanDetails != null) {
            String loanId = loanDetails.getLoanId();
            ViewModelLauncher.launch(viewModel, false, new DeclineLoanTask(viewModel, token, loanId, null), 1);
            this.dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loan");
            throw null;
        }
    }
}
