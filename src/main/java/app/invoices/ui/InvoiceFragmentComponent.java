/*
 * Declares the injection method that BaseHiltFragment.inject calls on the generated component.
 */
package app.invoices.ui;

public abstract interface InvoiceFragmentComponent {
    void injectInvoiceFragment(InvoiceFragment fragment);
}
