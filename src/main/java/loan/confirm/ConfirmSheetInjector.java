/*
 * Component contract that injects a ConfirmLoanSheet; BaseBindingSheet casts its component to it
 * on attach.
 */
package loan.confirm;

public interface ConfirmSheetInjector {
    void inject12(ConfirmLoanSheet sheet);
}
