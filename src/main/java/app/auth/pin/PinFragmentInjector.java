/*
 * Injection entry point that HiltPinFragment casts its generated component to.
 */
package app.auth.pin;

import com.miverix.auth.pin.PinFragment;

public interface PinFragmentInjector {
    void injectPinFragment(PinFragment pinFragment);
}
