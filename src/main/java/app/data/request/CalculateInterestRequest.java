/*
 * Holds one amount string that Gson maps to the JSON key amount, with value equality over that
 * field.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CalculateInterestRequest {

    @SerializedName("amount")
    private String amount;

    public String toString() {
        return "RequestCalculateInterest(amount=" + this.amount + (char)41;
    }

    public int hashCode() {
        // Only amount feeds the hash, matching the single field that equals compares.
        return this.amount.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CalculateInterestRequest) {
                CalculateInterestRequest that = (CalculateInterestRequest)other;
                // The comparison is null-safe, so two instances whose amounts are both null are
                // equal.
                if (Intrinsics.areEqual(this.amount, that.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
