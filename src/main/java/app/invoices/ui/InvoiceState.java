/*
 * Immutable snapshot rendered by InvoiceFragment, holding a nullable invoice list and a loading
 * flag. A null list means no result yet and is skipped by the renderer, while an empty list means
 * no invoices were found. Equality and hashing cover both fields.
 */
package app.invoices.ui;

import app.loan2.ResponsePullInvoice;

import java.util.List;
import java.util.Objects;

public final class InvoiceState {
    public final List<ResponsePullInvoice.Invoice> invoices;
    public final boolean loading;

    public InvoiceState() {
        this.invoices = null;
        this.loading = false;
    }

    public InvoiceState(List<ResponsePullInvoice.Invoice> invoices, boolean loading) {
        this.invoices = invoices;
        this.loading = loading;
    }

    // Default-argument constructor: bit 2 of the mask resets loading, the list is always null.
    public InvoiceState(List list, boolean loading, int mask) {
        // Mask 2 with loading true yields loading false, mask 0 keeps the passed value, and the
        // list argument is ignored either way.
        boolean resolvedLoading = (mask & 2) != 0 ? false : loading;
        this.invoices = null;
        this.loading = resolvedLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvoiceState)) {
            return false;
        } else {
            InvoiceState state = (InvoiceState)other;
            if (!Objects.equals(this.invoices, state.invoices)) {
                return false;
            } else {
                return this.loading == state.loading;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null list with loading true hashes to 0*31 + 1 = 1.
        int result = (this.invoices == null ? 0 : this.invoices.hashCode()) * 31;
        return result + (this.loading ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InvoiceState(invoices=");
        builder = builder.append(this.invoices);
        builder = builder.append(", loading=");
        builder = builder.append(this.loading);
        builder.append(')');
        return builder.toString();
    }
}
