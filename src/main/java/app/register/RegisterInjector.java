package app.register;

import com.miverix.auth.phone.PhoneAuthFragment;

/**
 * The component from AuthBaseFragment.generatedComponent() is cast to this type during injection
 * of the sign-up phone screen.
 */
public interface RegisterInjector {
   void injectPhoneAuthFragment(PhoneAuthFragment fragment);
}
