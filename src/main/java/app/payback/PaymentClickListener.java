/*
 * Handles the two buttons of the pay-card sheet. The pay branch reads the typed amount and turns
 * it into a double. It then builds a non-cancelable yes/no AlertDialog from YesNoDialogBinding
 * that asks the user to confirm that amount. Yes gets a ConfirmClickListener carrying the dialog,
 * fragment and amount, which starts the payment. No gets a DismissClickListener. The close branch
 * only dismisses the sheet. A new dialog is built on every pay click.
 */
package app.payback;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;

import app.onboarding.TextEntryBinding;
import app.onboarding.YesNoDialogBinding;
import app.util.StringExtensions;
import app.ext.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
    // 0: pay button, 1: close button
    public final int kind;
    /**
     * The fragment whose binding, context and view model the branches use. It is a
     * BottomSheetDialogFragment, which the close branch relies on.
     */
    public final PayCardFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PayCardFragment this$0 = this.owner;
                int i = PayCardFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TextInputEditText textInputEditText = ((TextEntryBinding) this$0.getBinding()).inputField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.matAmountToPay");
                // The input text goes through removeSeparators, then formatAmount with the SIM
                // country code, then parseAmount. The double is therefore the value after that
                // normalisation, not the raw text.
                double amount = StringExtensions.parseAmount(StringExtensions.formatAmount(StringExtensions.removeSeparators(UiExtensionsKt.textOfInput(textInputEditText)), false, UiExtensionsKt.fragmentSimCountryCode(this$0), 0, 5));
                TextInputEditText textInputEditText2 = ((TextEntryBinding) this$0.getBinding()).inputField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.matAmountToPay");
                // The displayed figure is the amount above grouped with commas,
                // e.g. "15000" shows as "15,000".
                String format = new DecimalFormat("#,##0.##").format(amount);
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                String message = "Are you sure you want to pay \u20a6" + format + "?";
                AlertDialog dialog = new AlertDialog.Builder(this$0.requireContext()).create();
                YesNoDialogBinding inflate = YesNoDialogBinding.inflate(LayoutInflater.from(this$0.requireContext()));
                inflate.titleText.setText("Confirm amount");
                ((TextView) inflate.yesButton).setText("Yes");
                ((TextView) inflate.noButton).setText("No");
                inflate.contentText.setText(message);
                // Not cancelable, so back presses and outside taps leave the dialog open and only
                // Yes or No closes it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // A color of 0 is fully transparent, so the inflated card shows without the
                // dialog's default background.
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.setView((MaterialCardView) inflate.rootView);
                FragmentActivity requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                UiExtensionsKt.attachUserInteractionCallback(dialog, requireActivity);
                ((TextView) inflate.yesButton).setOnClickListener(new ConfirmClickListener(dialog, this$0, amount));
                ((TextView) inflate.noButton).setOnClickListener(new DismissClickListener(dialog));
                dialog.show();
                return;
            default:
                BottomSheetDialogFragment this$02 = this.owner;
                int i2 = PayCardFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismiss();
                return;
        }
    }

    /**
     * Any kind other than 0 falls to the default branch and closes the sheet.
     */
    public PaymentClickListener(PayCardFragment payCardFragment, int i) {
        this.kind = i;
        this.owner = payCardFragment;
    }
}
