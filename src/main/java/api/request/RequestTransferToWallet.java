/*
 * Describes a wallet transfer as receiver phone, long amount and PIN, serialized by Gson under
 * receiver_phone, amount and pin. The fields are not final and the constructor stores its
 * arguments as given.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * The receiving wallet's phone, the amount and the transaction PIN. hashCode needs both strings to
 * be non-null.
 */
public final class RequestTransferToWallet {
    /** Phone number of the receiving wallet user. */
    @SerializedName("receiver_phone")
    private String receiverPhone;
    /** Transfer amount. */
    @SerializedName("amount")
    private long amount;
    /** Transaction PIN. */
    @SerializedName("pin")
    private String pin;

    public RequestTransferToWallet(String receiverPhone, long amount, String pin) {
        this.receiverPhone = receiverPhone;
        this.amount = amount;
        this.pin = pin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestTransferToWallet)) return false;
        RequestTransferToWallet that = (RequestTransferToWallet) other;
        if (!Intrinsics.areEqual(this.receiverPhone, that.receiverPhone)) return false;
        if (this.amount != that.amount) return false;
        if (!Intrinsics.areEqual(this.pin, that.pin)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The full result is (phoneHash*31 + amountHash)*31 + pinHash, the usual field-order fold.
        int result = this.receiverPhone.hashCode() * 31;
        // Folds the 64-bit amount into 32 bits the same way Long.hashCode does, by XOR-ing its
        // high and low halves; amount 5 has a zero high half, so it contributes 5.
        result = result + (int) (this.amount ^ (this.amount >>> 32));
        result = result * 31 + this.pin.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestTransferToWallet(receiverPhone=").append(this.receiverPhone);
        builder.append(", amount=").append(this.amount);
        builder.append(", pin=").append(this.pin);
        builder.append(')');
        return builder.toString();
    }
}
