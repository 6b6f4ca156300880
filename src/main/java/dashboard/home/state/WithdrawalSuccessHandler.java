/*
 * Function callback bound to a NewHomeFragment that shows a confirmation dialog for a completed
 * withdrawal. It formats the fragment's walletBalance into the message, inflates the okay-dialog
 * layout, and fills in the title, the message and the Done button. It then wires that button to a
 * DialogToggleListener before showing the dialog. The value passed to invoke is ignored, and the
 * result is always Unit.
 */
package dashboard.home.state;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.TextDialogHelper;
import app.ext.UiExtensionsKt;
import app.onboarding.OkayDialogBinding;
import app.util.StringExtensions;
import collections.Lambda;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.dashboard.home.new_home.NewHomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WithdrawalSuccessHandler extends Lambda implements Function1 {
    public final NewHomeFragment homeFragment;

    public WithdrawalSuccessHandler(NewHomeFragment homeFragment) {
        super(1);
        this.homeFragment = homeFragment;
    }

    /**
     * Handle withdrawal success events
     * Displays success dialog with withdrawal amount
     */
    @Override
    public Object invoke(Object value) {
        NewHomeFragment homeFragment = this.homeFragment;
        if (NewHomeFragment.visible) {
        }
        // walletBalance must hold a plain integer string: Integer.parseInt throws
        // NumberFormatException for null, decimal or other text, and the dialog is then never
        // built.
        String message = "N" + StringExtensions.formatAmount(Integer.parseInt(homeFragment.walletBalance)) + " has been sent from your wallet into your bank account.";
        AlertDialog dialogToggle = new AlertDialog.Builder(homeFragment.requireContext()).create();
        OkayDialogBinding binding = OkayDialogBinding.inflateDialog(LayoutInflater.from(homeFragment.requireContext()));
        ((MaterialTextView) binding.titleText).setText("Withdrawal Successful");
        binding.contentText.setText(message);
        // Colour 0 is fully transparent, so the background set on the helper's result draws
        // nothing.
        TextDialogHelper.configureTextDialog((TextView) binding.okayButton, "Done", dialogToggle, false).setBackgroundDrawable(new ColorDrawable(0));
        dialogToggle.setView(binding.getCard());
        FragmentActivity activity = homeFragment.requireActivity();
        UiExtensionsKt.attachUserInteractionCallback(dialogToggle, activity);
        ((TextView) binding.okayButton).setOnClickListener(new DialogToggleListener(dialogToggle, homeFragment));
        // The dialog is shown only after its view, interaction callback and click listener are in
        // place; because a view keeps only one click listener, the one set just above replaces any
        // the helper may have installed.
        dialogToggle.show();
        return Unit.INSTANCE;
    }
}
