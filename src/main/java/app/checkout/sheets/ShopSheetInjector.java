/*
 * Declares the one inject call that ShopSheetBase makes on its component for a ShopSheet.
 */
package app.checkout.sheets;

/**
 * ShopSheetBase casts the generated component to this type to inject the sheet once.
 */
public interface ShopSheetInjector {
    void inject(ShopSheet sheet);
}
