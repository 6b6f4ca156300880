/*
 * Immutable holder for a user identity, a maximum loan amount and an invoice response, each of
 * which may be null. equals and hashCode compare all three fields, and copy$default builds a new
 * instance in which a bit mask picks which fields keep their current values.
 */
package app.invoice;

import app.loan2.InvoiceResponse;
import app.loan2.UserIdAndToken;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class InvoiceState {
    public final UserIdAndToken userIdAndToken;
    public final Double maxLoan;
    public final InvoiceResponse responseInvoice;

    public InvoiceState(UserIdAndToken userIdAndToken, Double d, InvoiceResponse invoiceResponse) {
        this.userIdAndToken = userIdAndToken;
        this.maxLoan = d;
        this.responseInvoice = invoiceResponse;
    }

    /**
     * Each set bit keeps the existing field and ignores the matching argument: 1 for
     * userIdAndToken, 2 for maxLoan and 4 for responseInvoice. With a mask of 6, the result takes
     * the passed userIdAndToken and keeps the current maxLoan and responseInvoice.
     */
    public static InvoiceState copy$default(InvoiceState invoiceState, UserIdAndToken userIdAndToken, Double d, InvoiceResponse invoiceResponse, int i2) {
        if ((i2 & 1) != 0) {
            userIdAndToken = invoiceState.userIdAndToken;
        }
        if ((i2 & 2) != 0) {
            d = invoiceState.maxLoan;
        }
        if ((i2 & 4) != 0) {
            invoiceResponse = invoiceState.responseInvoice;
        }
        Objects.requireNonNull(invoiceState);
        return new InvoiceState(userIdAndToken, d, invoiceResponse);
    }

    public InvoiceState() {
        // Gives an instance whose three fields are all null.
        this(null, null, null, 7);
    }

    /**
     * Sets every field to null; neither the arguments nor the mask are read.
     */
    public InvoiceState(UserIdAndToken userIdAndToken, Double d, InvoiceResponse invoiceResponse, int i2) {
        this.userIdAndToken = null;
        this.maxLoan = null;
        this.responseInvoice = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceState)) {
            return false;
        }
        InvoiceState invoiceState = (InvoiceState) obj;
        if (!Intrinsics.areEqual(this.userIdAndToken, invoiceState.userIdAndToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxLoan, invoiceState.maxLoan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseInvoice, invoiceState.responseInvoice)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserIdAndToken userIdAndToken = this.userIdAndToken;
        int i2 = 0;
        // Fields fold in declaration order with a multiplier of 31, and a null field counts as 0.
        // An all-null state hashes to (0 * 31 + 0) * 31 + 0 = 0, which matches the null-tolerant
        // comparisons in equals.
        int hashCode = (userIdAndToken == null ? 0 : userIdAndToken.hashCode()) * 31;
        Double d = this.maxLoan;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        InvoiceResponse invoiceResponse = this.responseInvoice;
        if (invoiceResponse != null) {
            i2 = invoiceResponse.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("InvoiceState(userIdAndToken=");
        a2.append(this.userIdAndToken);
        a2.append(", maxLoan=");
        a2.append(this.maxLoan);
        a2.append(", responseInvoice=");
        a2.append(this.responseInvoice);
        a2.append(')');
        return a2.toString();
    }
}
