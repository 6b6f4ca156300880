/*
 * Member-injection entry point that the sheet's generated component must implement for
 * HiltSheetBase.inject.
 */
package app.payback.sheet;

public interface SheetInjector {
    void injectPayBackSheetFragment(PayBackSheetFragment fragment);

}
