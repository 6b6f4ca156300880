/*
 * Immutable request holding one required loan id, sent under loan_id, with equality and hashing
 * over that id.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DeclineVouchRequest {
    @SerializedName("loan_id")
    private final String loanId;

    public DeclineVouchRequest(String loanId) {
        // A null loanId throws NullPointerException at construction, so the field is non-null for
        // the object's whole life.
        Intrinsics.checkNotNullParameter(loanId, "loanId");
        this.loanId = loanId;
    }

    public String toString() {
        return "RequestDeclineVouch(loanId=" + this.loanId + (char)41;
    }

    public int hashCode() {
        // Delegates to the id's hash, matching the single-field equals.
        return this.loanId.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeclineVouchRequest) {
                DeclineVouchRequest that = (DeclineVouchRequest)other;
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
