/*
 * Zero-argument function that builds and shows a payment-success dialog over the given
 * LoanDetailsFragment; it serves as the pay-back sheet's onDone callback. The dialog's Okay button
 * runs LoanConfirmDismissListener, which reloads the loan data and dismisses.
 */
package app.loans.current;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.onboarding.OkayDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSuccessDialogAction extends Lambda implements Function0 {
    public final LoanDetailsFragment this$0;

    public PaymentSuccessDialogAction(LoanDetailsFragment loanDetailsFragment) {
        super(0);
        this.this$0 = loanDetailsFragment;
    }

    @Override
    public Object invoke() {
        LoanDetailsFragment loanDetailsFragment = this.this$0;
        int i = LoanDetailsFragment.DEFAULT_VALUE;
        // requireContext and requireActivity throw if the fragment is detached when this runs, so
        // no dialog appears in that case.
        AlertDialog create = new AlertDialog.Builder(loanDetailsFragment.requireContext()).create();
        OkayDialogBinding inflateDialog = OkayDialogBinding.inflateDialog(LayoutInflater.from(loanDetailsFragment.requireContext()));
        ((android.widget.TextView) inflateDialog.titleText).setText("Payment Successful");
        inflateDialog.contentText.setText("The payment you just made has been received successfully.");
        // The helper's return value gets a transparent background, color 0, so only the card
        // shows.
        TextDialogHelper.configureTextDialog((android.widget.TextView) inflateDialog.okayButton, "Okay", create, false).setBackgroundDrawable(new ColorDrawable(0));
        create.setView(inflateDialog.getCard());
        FragmentActivity requireActivity = loanDetailsFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        UiExtensionsKt.attachUserInteractionCallback(create, requireActivity);
        ((android.widget.TextView) inflateDialog.okayButton).setOnClickListener(new LoanConfirmDismissListener(create, loanDetailsFragment));
        // Shown at once; the function returns right after, without waiting for Okay.
        create.show();
        return Unit.INSTANCE;
    }
}
