/*
 * Immutable request body for paying back a loan, which Gson writes under the snake_case names in
 * the SerializedName annotations. It carries the loan and user ids, the amount due and the amount
 * being paid as doubles, and a whole-number discount. Equality, hashing and toString all cover
 * these five fields.
 */
package app.data.request;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class RequestPayBack {

    @SerializedName("loan_id")
    private final String loanId;
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("amount_due")
    private final double amountDue;
    @SerializedName("amount_paying")
    private final double amountPaying;
    @SerializedName("discount_amount")
    private final int discountAmount;

    /**
     * Both id strings go through e_2.k before anything is assigned. The numeric arguments are
     * stored as given, with no range check.
     */
    public RequestPayBack(String loanId, String userId, double amountDue, double amountPaying, int discountAmount) {
        e_2.k(loanId, "loanId");
        e_2.k(userId, "userId");
        this.loanId = loanId;
        this.userId = userId;
        this.amountDue = amountDue;
        this.amountPaying = amountPaying;
        this.discountAmount = discountAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestPayBack)) return false;
        RequestPayBack that = (RequestPayBack) other;
        if (!e_2.b(this.loanId, that.loanId)) return false;
        if (!e_2.b(this.userId, that.userId)) return false;
        if (!e_2.b(this.amountDue, that.amountDue)) return false;
        if (!e_2.b(this.amountPaying, that.amountPaying)) return false;
        if (this.discountAmount != that.discountAmount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.loanId.hashCode();
        result = 31 * result + this.userId.hashCode();
        // Each double is folded into the hash from its 64-bit pattern, with the high half XORed
        // into the low half. For 1.0 the bits 0x3FF0000000000000 give 0x3FF00000, which is
        // 1072693248.
        long temp = Double.doubleToLongBits(this.amountDue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.amountPaying);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // The int discount is added directly as the last term of the 31-multiplier chain.
        result = 31 * result + this.discountAmount;
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestPayBack(loanId=").append(this.loanId).append(", userId=").append(this.userId).append(", amountDue=").append(this.amountDue).append(", amountPaying=").append(this.amountPaying).append(", discountAmount=").append(this.discountAmount).append(')');
        return sb.toString();
    }
}
