/*
 * Member-injection entry point that the fragment's component is cast to when the fragment
 * attaches.
 */
package app.login.pin;

import com.miverix.login.pin.PinVerifyFragment;

public interface PinVerifyInjector {
    void inject(PinVerifyFragment fragment);
}
