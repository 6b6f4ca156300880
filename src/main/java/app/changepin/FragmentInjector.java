/*
 * Declares the hook that HiltBaseFragment calls to inject a ChangePinFragment.
 */
package app.changepin;

public interface FragmentInjector {
    void injectChangePinFragment(ChangePinFragment fragment);
}
