/*
 * Holds an invoice id that Gson reads or writes under the JSON key invoice_id, with toString,
 * equals and hashCode built over that one field.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AcceptInvoiceRequest {
    @SerializedName("invoice_id")
    private String invoiceId;

    public String toString() {
        return "RequestAcceptInvoice(invoiceId=" + this.invoiceId + (char)41;
    }

    public int hashCode() {
        // The hash uses only invoiceId, the same single field equals compares, so equal requests
        // always hash alike.
        return this.invoiceId.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AcceptInvoiceRequest) {
                AcceptInvoiceRequest that = (AcceptInvoiceRequest)other;
                // Intrinsics.areEqual compares null-safely, so two requests whose ids are both
                // null count as equal.
                if (Intrinsics.areEqual(this.invoiceId, that.invoiceId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
