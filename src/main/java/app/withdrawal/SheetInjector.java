/*
 * Entry point that the Hilt component is cast to for injecting the sheet on first attach.
 */
package app.withdrawal;

public interface SheetInjector {
    void injectSheet(WithdrawalConfirmationSheet sheet);
}
