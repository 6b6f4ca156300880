/*
 * Immutable pair of a loan id and a user id, serialized under loan_id and user_id, with value
 * equality over both.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CancelLoanRequest {
    @SerializedName("loan_id")
    private final String loanId;
    @SerializedName("user_id")
    private final String userId;

    public CancelLoanRequest(String loanId, String userId) {
        // Both ids are checked before either is stored, so a null in either throws before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(loanId, "loanId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.loanId = loanId;
        this.userId = userId;
    }

    public String toString() {
        return "RequestCancelLoan(loanId=" + this.loanId + ", userId=" + this.userId + (char)41;
    }

    public int hashCode() {
        int result = this.loanId.hashCode();
        // Combines the hashes as loanId * 31 + userId. For example, hashes 2 and 3 give 65. The
        // two non-null checks in the constructor keep both calls here from meeting null.
        return result * 31 + this.userId.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CancelLoanRequest) {
                CancelLoanRequest that = (CancelLoanRequest)other;
                // Both fields must match, and each comparison is null-safe.
                if (Intrinsics.areEqual(this.loanId, that.loanId) && Intrinsics.areEqual(this.userId, that.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
