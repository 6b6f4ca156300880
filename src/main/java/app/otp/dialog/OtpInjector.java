/*
 * Member-injection entry point that the fragment's generated component must implement for
 * HiltOtpBase.inject.
 */
package app.otp.dialog;

import com.miverix.login.otp.OtpFragment;

public interface OtpInjector {
    void inject(OtpFragment fragment);
}
