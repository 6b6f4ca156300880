/*
 * Continue handler of the new device's SMS code screen. On click it hides the resend countdown and
 * reads the code from the binding's codeInput. It passes the code, with the verification ID stored
 * on the fragment, to PhoneAuth.setCode. The code's length or content is not checked here, so
 * whatever getCodes returns is submitted.
 */
package app.dialogs;

import android.view.View;

import com.miverix.login.otp.OtpFragment;

import app.auth.PhoneAuth;
import databinding.EnterCodeBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Continue button of the new device's SMS code screen: checks the entered code against the
 * verification session.
 */
public final class OtpContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public OtpContinueListener(EnterCodeBinding host, OtpFragment payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        EnterCodeBinding binding = (EnterCodeBinding) host;
        OtpFragment fragment = (OtpFragment) payload;
        int defaultValue = OtpFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View countDown = binding.countDown;
        Intrinsics.checkNotNullExpressionValue(countDown, "countDown");
        // 8 is View.GONE, so the countdown is hidden and gives up its layout space when
        // the code is submitted.
        countDown.setVisibility(8);
        PhoneAuth viewModel = fragment.getViewModel();
        // The code is read after the countdown is hidden, and nothing here makes the countdown
        // visible again.
        String code = binding.codeInput.getCodes();
        // fragment.code is passed to setCode as the verificationId for the entered code.
        String verificationId = fragment.code;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(code, "code");
        // A null verificationId throws here, after the countdown has already been hidden.
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        viewModel.setCode(code, verificationId);
    }
}
