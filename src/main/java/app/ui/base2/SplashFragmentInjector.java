/*
 * Declares the one call injectFragment uses to inject a SplashFragment.
 */
package app.ui.base2;

import com.miverix.splash.SplashFragment;

public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment splashFragment);
}
