/*
 * Member-injection entry point that takes a CreatePinFragment.
 */
package app.ui.pin;

public interface CreatePinInjector {
    void injectCreatePinFragment(CreatePinFragment fragment);
}
