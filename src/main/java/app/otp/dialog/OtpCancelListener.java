package app.otp.dialog;

import app.model.x8_2;

import android.view.View;

import com.miverix.login.otp.OtpFragment;

public final class OtpCancelListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;
    public final OtpFragment fragment;
    public OtpCancelListener(androidx.appcompat.app.b_2 dialog, OtpFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Runs before dismiss(). If this call throws, the dialog stays open.
        x8_2.c(this.fragment).i();
        this.dialog.dismiss();
    }
}
