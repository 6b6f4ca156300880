/*
 * Immutable request carrying one required loan id under loan_id, with equality and hashing over
 * that id.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LoanVouchesRequest {
    @SerializedName("loan_id")
    private final String loanId;

    public LoanVouchesRequest(String loanId) {
        // Rejects a null loanId at construction, which keeps the unguarded hash call below from
        // meeting null.
        Intrinsics.checkNotNullParameter(loanId, "loanId");
        this.loanId = loanId;
    }

    public String toString() {
        return "RequestLoanVouches(loanId=" + this.loanId + (char)41;
    }

    public int hashCode() {
        // The loan id's hash alone, in step with equals.
        return this.loanId.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoanVouchesRequest) {
                LoanVouchesRequest that = (LoanVouchesRequest)other;
                if (Intrinsics.areEqual(this.loanId, that.loanId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
