/*
 * The invoice is fixed when the listener is built, and its receipt number is read only when the
 * click happens. The adapter's onInvoiceClick function is also read then, so the adapter must have
 * it set by that time.
 */
package listeners;

import android.view.View;

import app.invoices.ui.InvoiceAdapter;
import app.loan2.ResponsePullInvoice;

/**
 * The action of one invoice row: hands the invoice's receipt number to the adapter's callback.
 */
public final class InvoiceClickListener implements View.OnClickListener {
    public final InvoiceAdapter adapter;
    public final ResponsePullInvoice.Invoice invoice;

    public InvoiceClickListener(InvoiceAdapter adapter, ResponsePullInvoice.Invoice invoice) {
        this.adapter = adapter;
        this.invoice = invoice;
    }

    @Override
    public final void onClick(View view) {
        // Only the receipt number is passed on, not the whole invoice.
        adapter.onInvoiceClick.invoke(invoice.getReceiptNo());
    }
}
