/*
 * Carries the user id, amount and loan id for a weekly-fee payment, all as strings, serialized by
 * Gson under user_id, amount and loan_id. The constructor rejects null arguments, so equals,
 * hashCode and toString can use every field directly.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPayWeeklyFee {
    /** User identifier. */
    @SerializedName("user_id")
    private final String userId;
    /** Payment amount as a string. */
    @SerializedName("amount")
    private final String amount;
    /** Loan identifier. */
    @SerializedName("loan_id")
    private final String loanId;

    /**
     * Each check throws with the parameter's name if that argument is null, before any field is
     * assigned.
     */
    public RequestPayWeeklyFee(String userId, String amount, String loanId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(loanId, "loanId");
        this.userId = userId;
        this.amount = amount;
        this.loanId = loanId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestPayWeeklyFee)) return false;
        RequestPayWeeklyFee that = (RequestPayWeeklyFee) other;
        if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
        if (!Intrinsics.areEqual(this.amount, that.amount)) return false;
        if (!Intrinsics.areEqual(this.loanId, that.loanId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-based fold as the other request types; because amount is a string, "10" and
        // "10.0" hash and compare as different values.
        int result = this.userId.hashCode();
        result = result * 31 + this.amount.hashCode();
        result = result * 31 + this.loanId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestPayWeeklyFee(userId=").append(this.userId).append(", amount=").append(this.amount);
        builder.append(", loanId=").append(this.loanId);
        builder.append(')');
        return builder.toString();
    }
}
