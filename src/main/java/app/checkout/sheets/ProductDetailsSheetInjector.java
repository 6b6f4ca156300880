/*
 * Injection method that ProductSheetBase.injectOnce expects the generated Hilt component to
 * implement.
 */
package app.checkout.sheets;

public interface ProductDetailsSheetInjector {
    void inject(ProductDetailsSheet productDetailsSheet);
}
