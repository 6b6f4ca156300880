/*
 * Immutable request pairing a loan id with a new due date under loan_id and due_date, with value
 * equality over both fields.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ExtendLoanRequest {
    @SerializedName("loan_id")
    private final String loanId;
    @SerializedName("due_date")
    private final String dueDate;

    public ExtendLoanRequest(String loanId, String dueDate) {

        // loanId is checked first, then dueDate, and neither is stored until both pass.
        Intrinsics.checkNotNullParameter(loanId, "loanId");

        // A null dueDate throws NullPointerException before any field is assigned.
        Intrinsics.checkNotNullParameter(dueDate, "userId");

        this.loanId = loanId;
        this.dueDate = dueDate;
    }

    public String toString() {
        return "RequestExtendLoan(loanId=" + this.loanId + ", userId=" + this.dueDate + (char)41;
    }

    public int hashCode() {
        int result = this.loanId.hashCode();
        // Hash is loanId * 31 + dueDate. For example, hashes 4 and 1 give 125.
        return result * 31 + this.dueDate.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExtendLoanRequest) {
                ExtendLoanRequest that = (ExtendLoanRequest)other;
                if (Intrinsics.areEqual(this.loanId, that.loanId) && Intrinsics.areEqual(this.dueDate, that.dueDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
