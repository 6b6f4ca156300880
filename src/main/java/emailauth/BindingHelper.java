/*
 * Inflates the okay-dialog binding through a LayoutInflater obtained from the given fragment's
 * required context.
 */
package emailauth;

import android.view.LayoutInflater;

import app.onboarding.OkayDialogBinding;

import onboard.OnBoardSheet2;

public final class BindingHelper {
    public static OkayDialogBinding inflateBinding(OnBoardSheet2 fragment) {
        return OkayDialogBinding.inflateDialog(LayoutInflater.from(fragment.requireContext()));
    }
}
