/*
 * Handles Yes on the vouch confirmation. It builds the borrower's full name, then launches a
 * VouchTask on the sheet's view model with the loan id, the borrower's email, that name and the
 * sheet's notId, and closes the dialog. Every value comes from the sheet's loanDetails, which is
 * read afresh for each one.
 */
package zennevex;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.loan2.ResponseSearchLoan;
import viewmodel.ViewModelLauncher;

public final class ZenneVexListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ZenneVexSheet fragment;

    public ZenneVexListener(AlertDialog alertDialog, ZenneVexSheet zenneVexSheet) {
        this.dialog = alertDialog;
        this.fragment = zenneVexSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StringBuilder builder = new StringBuilder();
        ResponseSearchLoan.LoanDetails loanDetails = this.fragment.loanDetails;
        // Each of the four reads throws UninitializedPropertyAccessException when loanDetails is
        // unset, so no task is launched and the dialog stays open.
        if (loanDetails != null) {
            builder.append(loanDetails.getUser().getFirstName());
            builder.append(' ');
            ResponseSearchLoan.LoanDetails loanDetails2 = this.fragment.loanDetails;
            if (loanDetails2 != null) {
                builder.append(loanDetails2.getUser().getLastName());
                // First name F and last name L give F L, with one space between them.
                String userName = builder.toString();
                ZenneVexViewModel viewModel = this.fragment.getViewModel();
                ResponseSearchLoan.LoanDetails loanDetails3 = this.fragment.loanDetails;
                if (loanDetails3 != null) {
                    String loanId = loanDetails3.getLoanId();
                    ResponseSearchLoan.LoanDetails loanDetails4 = this.fragment.loanDetails;
                    if (loanDetails4 != null) {
                        String email = loanDetails4.getUser().getEmail();
                        String notId = this.fragment.notId;
                        ViewModelLauncher.launch(viewModel, false, new VouchTask(viewModel, loanId, email, userName, notId, null), 1);
                        this.dialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loan");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loan");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loan");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loan");
        throw null;
    }
}
