/*
 * Click handler for the confirm action of the OTP dialog, which asks the fragment's OtpViewModel
 * to verify the code for the fragment's phone and userId. The host activity is passed along, and
 * the dialog is dismissed afterwards.
 */
package app.otp.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.miverix.login.otp.OtpFragment;
import com.miverix.login.otp.OtpViewModel;

public final class OtpConfirmListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final OtpFragment fragment;

    @Override
    public final void onClick(View view) {
        final OtpFragment fragment = this.fragment;
        final OtpViewModel vm = fragment.getViewModel();
        final String phone = fragment.phone;
        // requireActivity throws when the fragment has no host, so verification never starts
        // without an activity.
        final FragmentActivity activity = fragment.requireActivity();
        d6.e_2.i(activity, "requireActivity()");
        vm.verifyCode(phone, activity, this.fragment.userId);
        // The dialog closes once verifyCode returns.
        this.dialog.dismiss();

    }
    public OtpConfirmListener(androidx.appcompat.app.AlertDialog dialog, OtpFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
