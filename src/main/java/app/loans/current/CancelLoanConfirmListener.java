/*
 * Handles the Yes button of the cancel-loan confirmation. It takes the fragment's loan view model
 * and the loan's id and user id, and launches a CancelLoanCoroutine with them through
 * ViewModelLauncher. It then dismisses the dialog.
 */
package app.loans.current;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel;

import java.util.Objects;

import app.loan2.CurrentLoanResponse.LoanDetails;
import app.viewmodel.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class CancelLoanConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LoanDetailsFragment fragment;
    public final LoanDetails loan;

    @Override
    public final void onClick(View view) {
        LoanDetailsFragment loanDetailsFragment = this.fragment;
        int i = LoanDetailsFragment.DEFAULT_VALUE;
        CurrentLoanViewModel viewModels = loanDetailsFragment.getLoanViewModel();
        String loanId = this.loan.getLoanId();
        String userId = this.loan.getUserId();
        // A null view model or id fails here with an exception before anything is launched.
        Objects.requireNonNull(viewModels);
        Intrinsics.checkNotNullParameter(loanId, "loanId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        ViewModelLauncher.launch(viewModels, false, (kotlin.jvm.functions.Function2<org.orbitmvi.orbit.syntax.Syntax<LoanState, UiState>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (syntax, continuation) -> new CancelLoanCoroutine(viewModels, loanId, userId).invoke(syntax, continuation), 1);
        // Dismissal comes only after the launch call returns; if a check above throws, the dialog
        // stays open.
        this.dialog.dismiss();
    }

    public CancelLoanConfirmListener(AlertDialog alertDialog, LoanDetailsFragment loanDetailsFragment, LoanDetails loanDetails) {
        this.dialog = alertDialog;
        this.fragment = loanDetailsFragment;
        this.loan = loanDetails;
    }
}
