/*
 * Immutable Gson request body whose only field, the loan id, is written as loan_id. equals
 * compares that field, and hashCode returns the id string's own hash, so the object hashes exactly
 * like its loan id.
 */
package app.data.request;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class RequestPaymentHistory {

    @SerializedName("loan_id")
    private final String loanId;

    /**
     * The id passes through e_2.k before it is stored.
     */
    public RequestPaymentHistory(String loanId) {
        e_2.k(loanId, "loanId");
        this.loanId = loanId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestPaymentHistory)) return false;
        RequestPaymentHistory that = (RequestPaymentHistory) other;
        if (!e_2.b(this.loanId, that.loanId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.loanId.hashCode();
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestPaymentHistory(loanId=").append(this.loanId).append(')');
        return sb.toString();
    }
}
