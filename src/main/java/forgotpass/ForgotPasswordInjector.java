/*
 * The component returned by generatedComponent implements this one method, which injects the
 * concrete fragment; the base fragment calls it once per instance.
 */
package forgotpass;

import com.miverix.login.fpass.ForgotPasswordFragment;

/**
 * The component from ForgotPasswordBaseFragment.generatedComponent() is cast to this type during
 * injection of the forgot-password screen.
 */
public interface ForgotPasswordInjector {
   void injectForgotPasswordFragment(ForgotPasswordFragment fragment);
}
