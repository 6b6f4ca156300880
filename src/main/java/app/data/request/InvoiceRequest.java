/*
 * Immutable request carrying one required receipt number under receipt_no, with value equality
 * over that string.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class InvoiceRequest {
    @SerializedName("receipt_no")
    private final String receiptNo;

    public InvoiceRequest(String receiptNo) {
        // Rejects a null receiptNo with NullPointerException, so hashCode can call
        // receiptNo.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(receiptNo, "receiptNo");
        this.receiptNo = receiptNo;
    }

    public String toString() {
        return "RequestInvoice(receiptNo=" + this.receiptNo + (char)41;
    }

    public int hashCode() {
        // The receipt number is the only input to the hash, just as it is the only field equals
        // checks.
        return this.receiptNo.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InvoiceRequest) {
                InvoiceRequest that = (InvoiceRequest)other;
                if (Intrinsics.areEqual(this.receiptNo, that.receiptNo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
