/*
 * Handles the Yes button of the pay confirmation dialog. It takes the owning fragment's view
 * model, credentials and current loan id, and starts a PayAmountCoroutine with the confirmed
 * amount through ViewModelLauncher. It then closes the dialog without waiting for the payment.
 */
package app.payback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.loans.payback.paycard.PayCardViewModel;

import java.util.Objects;

import app.loan2.CurrentLoanResponse;
import app.loan2.UserIdAndToken;
import app.viewmodel.ViewModelLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PayCardFragment owner;
    /**
     * Amount already parsed from the input by PaymentClickListener, the same value the dialog
     * message shows.
     */
    public final double amount;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayCardFragment this$0 = this.owner;
        int i = PayCardFragment.DEFAULT_ARG;
        PayCardViewModel viewModel = this$0.getViewModel();
        PayCardFragment mPayCardFragment = this.owner;
        UserIdAndToken userIdAndToken = mPayCardFragment.userIdAndToken;
        // Both fragment fields are set elsewhere. If either is still null, the click throws an
        // uninitialized-property error and nothing is launched.
        if (userIdAndToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
            throw null;
        }
        CurrentLoanResponse.LoanDetails currentLoan = mPayCardFragment.currentLoan;
        if (currentLoan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseCurrentLoan");
            throw null;
        }
        String loanId = currentLoan.getLoanId();
        double amount = this.amount;

        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(userIdAndToken, "userIdAndToken");
        Intrinsics.checkNotNullParameter(loanId, "loanId");
        ViewModelLauncher.launch(viewModel, false, new PayAmountCoroutine(loanId, userIdAndToken, amount, viewModel, null), 1);
        // The dialog is dismissed as soon as the launch call returns and does not wait for the
        // coroutine.
        this.dialog.dismiss();
    }

    public ConfirmClickListener(AlertDialog alertDialog, PayCardFragment payCardFragment, double d) {
        this.dialog = alertDialog;
        this.owner = payCardFragment;
        this.amount = d;
    }
}
