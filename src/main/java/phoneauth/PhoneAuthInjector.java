/*
 * Declares the single method through which the generated component injects PhoneAuthFragment.
 */
package phoneauth;

import com.miverix.auth.phone.PhoneAuthFragment;

/**
 * The component from AuthBaseFragment.generatedComponent() is cast to this type during injection
 * of the sign-up phone screen.
 */
public interface PhoneAuthInjector {
   void injectPhoneAuthFragment(PhoneAuthFragment fragment);
}
