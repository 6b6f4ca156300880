/*
 * Immutable request carrying one required user id under user_id, with equality and hashing over
 * that id.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LoanHistoryRequest {
    @SerializedName("user_id")
    private final String userId;

    public LoanHistoryRequest(String userId) {
        // A null userId throws at construction, so every instance holds a non-null id for hashCode
        // to use.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
    }

    public String toString() {
        return "RequestLoanHistory(userId=" + this.userId + (char)41;
    }

    public int hashCode() {
        // Only the id feeds the hash, matching equals, so equal requests hash the same.
        return this.userId.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoanHistoryRequest) {
                LoanHistoryRequest that = (LoanHistoryRequest)other;
                if (Intrinsics.areEqual(this.userId, that.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
