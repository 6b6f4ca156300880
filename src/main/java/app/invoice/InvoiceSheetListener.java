/*
 * Callback contract for receiving an invoice sheet fragment instance.
 */
package app.invoice;

public interface InvoiceSheetListener {
    void onSheetReady(InvoiceSheetFragment fragment);
}
