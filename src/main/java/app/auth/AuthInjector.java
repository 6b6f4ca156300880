/*
 * Its single method receives the AuthFragment that HiltAuthFragment.injectIfNeeded casts and
 * passes in.
 */
package app.auth;

import com.miverix.auth.AuthFragment;

/**
 * The component from HiltAuthFragment.generatedComponent() is cast to this type during injection.
 */
public interface AuthInjector {
   void injectAuthFragment(AuthFragment fragment);
}
