/*
 * Injection method that AddressSheetBase.injectOnce expects the generated component to implement.
 */
package app.checkout.sheets;

public interface AddressSheetInjector {
    void inject(AddressSheet addressSheet);
}
