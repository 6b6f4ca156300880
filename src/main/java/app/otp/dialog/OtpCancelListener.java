/*
 * Click handler for the cancel action of the OTP dialog: it navigates the fragment's nav
 * controller up one destination and then closes the dialog.
 */
package app.otp.dialog;

import app.model.NavHelper;

import android.view.View;

import com.miverix.login.otp.OtpFragment;

public final class OtpCancelListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final OtpFragment fragment;
    public OtpCancelListener(androidx.appcompat.app.AlertDialog dialog, OtpFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHelper.findNavController(this.fragment).navigateUp();
        this.dialog.dismiss();
    }
}
