/*
 * Wraps two strings for a Gson request body, with a readable toString and value-style equals and
 * hashCode over both fields.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Body sent as pallies_id and pallies_username. Only solbenexId is checked non-null at construction,
 * and equals compares both fields null-safely.
 */
public final class AddSolbenexRequest {
    @SerializedName("pallies_id")
    private final String solbenexId;
    @SerializedName("pallies_username")
    private final String solbenexUsername;

    public AddSolbenexRequest(String solbenexId, String solbenexUsername) {
        // The check throws NullPointerException naming solbenexId before either field is assigned,
        // so no half-built object escapes.
        Intrinsics.checkNotNullParameter(solbenexId, "solbenexId");
        this.solbenexId = solbenexId;
        this.solbenexUsername = solbenexUsername;
    }

    public String toString() {
        // The text begins with RequestAddSolbenex rather than the class name, and (char)41 appends
        // the closing parenthesis.
        return "RequestAddSolbenex(solbenexId=" + this.solbenexId + ", solbenexUsername=" + this.solbenexUsername + (char)41;
    }

    public int hashCode() {
        int result = this.solbenexId.hashCode();
        // Mixes the two hashes as id * 31 + username. For example, hashes 1 and 2 give 31 + 2 =
        // 33, while the swapped pair gives 64, so field order matters.
        return result * 31 + this.solbenexUsername.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddSolbenexRequest) {
                AddSolbenexRequest that = (AddSolbenexRequest)other;
                if (Intrinsics.areEqual(this.solbenexId, that.solbenexId) && Intrinsics.areEqual(this.solbenexUsername, that.solbenexUsername)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


}
