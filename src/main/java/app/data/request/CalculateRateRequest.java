/*
 * Immutable request that carries one non-null amount string under the JSON key amount, with
 * equality and hashing over that value.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CalculateRateRequest {
    @SerializedName("amount")
    private final String amount;

    public CalculateRateRequest(String amount) {
        // A null amount throws NullPointerException naming amount, so every constructed instance
        // holds a non-null amount for hashCode to use.
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.amount = amount;
    }

    public String toString() {
        return "RequestCalculateRate(amount=" + this.amount + (char)41;
    }

    public int hashCode() {
        // The hash is the amount string's own hash, so equal amounts always hash alike.
        return this.amount.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CalculateRateRequest) {
                CalculateRateRequest that = (CalculateRateRequest)other;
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
