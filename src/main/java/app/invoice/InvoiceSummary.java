/*
 * Immutable value holding an invoice's total amount, order id and description as strings. Two
 * summaries are equal only when all three strings are equal, and toString prints them under the
 * label Invoice.
 */
package app.invoice;

import hashing.HashUtil;

public final class InvoiceSummary {
    public final String totalAmount;
    public final String orderId;
    public final String desc;

    public InvoiceSummary(String totalAmount, String orderId, String desc) {
        d6.e_2.k(totalAmount, "totalAmount");
        d6.e_2.k(orderId, "orderId");
        d6.e_2.k(desc, "desc");
        this.totalAmount = totalAmount;
        this.orderId = orderId;
        this.desc = desc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoiceSummary)) {
            return false;
        }

        InvoiceSummary invoice = (InvoiceSummary) other;
        if (!d6.e_2.b(this.totalAmount, invoice.totalAmount)) {
            return false;
        }
        if (!d6.e_2.b(this.orderId, invoice.orderId)) {
            return false;
        }
        if (!d6.e_2.b(this.desc, invoice.desc)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds desc, orderId and totalAmount into one hash through HashUtil.combine. equals uses
        // the same three fields, so equal summaries get equal hashes as long as combine is
        // deterministic.
        return this.desc.hashCode() + HashUtil.combine(orderId, totalAmount.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Invoice(totalAmount=");
        builder.append(totalAmount);
        builder.append(", orderId=");
        builder.append(orderId);
        builder.append(", desc=");
        return builder.append(desc).append(')').toString();
    }
}
