/*
 * Declares the single injection call that the generated component provides for
 * RegisterPhoneFragment; Hilt uses it to fill that fragment's injected members.
 */
package app.registerphone;

import com.miverix.login.addnewdevice.RegisterPhoneFragment;

/**
 * The component from ViewBindingFragment.generatedComponent() is cast to this type during
 * injection of the new device's phone screen.
 */
public interface RegisterPhoneInjector {
   void injectRegisterPhoneFragment(RegisterPhoneFragment fragment);
}
