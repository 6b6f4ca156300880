/*
 * Holds an integer amount and a PIN string for a transfer to a bank, serialized by Gson as amount
 * and pin.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTransferToBank {
    /** Transfer amount. */
    @SerializedName("amount")
    private final int amount;
    /** Transaction PIN. */
    @SerializedName("pin")
    private final String pin;

    /**
     * Only pin is null-checked; amount is a primitive int and cannot be null.
     */
    public RequestTransferToBank(int amount, String pin) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.amount = amount;
        this.pin = pin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestTransferToBank)) return false;
        RequestTransferToBank that = (RequestTransferToBank) other;
        // Amounts compare with == since int is primitive.
        if (this.amount != that.amount) return false;
        if (!Intrinsics.areEqual(this.pin, that.pin)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: amount 500 gives 500*31 = 15500, then the PIN's hash is added; large amounts
        // wrap on int overflow.
        int result = this.amount * 31;
        result += this.pin.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestTransferToBank(amount=").append(this.amount).append(", pin=").append(this.pin);
        builder.append(')');
        return builder.toString();
    }
}
