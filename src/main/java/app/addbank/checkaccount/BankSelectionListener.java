/*
 * Single-method callback that is handed the ConfirmBankFragment sheet through onConfirmed.
 */
package app.addbank.checkaccount;

public interface BankSelectionListener {
    void onConfirmed(ConfirmBankFragment sheet);
}
