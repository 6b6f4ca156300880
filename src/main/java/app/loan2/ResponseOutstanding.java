/*
 * Holds the single current_amount number from a balance response; reflection sets it after the
 * no-argument constructor, and it stays 0.0 when the key is absent.
 */
package app.loan2;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class ResponseOutstanding {
    @SerializedName("current_amount")
    private double currentAmount;

    public ResponseOutstanding() {
    }

    public final double getCurrentAmount() {
        return currentAmount;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponseOutstanding)) {
            return false;
        } else {
            ResponseOutstanding other = (ResponseOutstanding)o;
            if (!e_2.b(this.currentAmount, other.currentAmount)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // XORs the two halves of the 64-bit IEEE pattern, which gives the same result as
        // Double.hashCode. For example, 0.0 gives 0, while -0.0 (sign bit only) gives
        // Integer.MIN_VALUE.
        long bits = Double.doubleToLongBits(this.currentAmount);
        return (int)(bits ^ bits >>> 32);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The amount is labelled outstanding rather than currentAmount.
        String text = "ResponseOutstanding(outstanding=";
        builder.append(text).append(this.currentAmount).append(')');
        text = builder.toString();
        return text;
    }
}
