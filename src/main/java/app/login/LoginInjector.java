/*
 * Exposes the one injection method the log-in screen needs from its generated component.
 */
package app.login;

import com.miverix.login.LoginFragment;

/**
 * The component from BaseLoginFragment.generatedComponent() is cast to this type during injection
 * of the log-in screen.
 */
public interface LoginInjector {
   void injectLoginFragment(LoginFragment fragment);
}
