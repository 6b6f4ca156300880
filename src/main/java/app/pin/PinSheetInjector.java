/*
 * Injection entry point that HiltBaseFragment.injectOnce uses to inject PinSheetFragment.
 */
package app.pin;

public interface PinSheetInjector {
    void inject(PinSheetFragment pinSheetFragment);
}
