/*
 * Immutable Gson request body that carries a loan id together with a borrower's email and name,
 * written as loan_id, borrower_email and borrower_name. All three strings feed equals, hashCode
 * and toString.
 */
package app.data.request;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class RequestVouch {

    @SerializedName("loan_id")
    private final String loanId;
    @SerializedName("borrower_email")
    private final String borrowerEmail;
    @SerializedName("borrower_name")
    private final String borrowerName;

    /**
     * Each of the three strings goes through e_2.k, in parameter order, before any field is
     * assigned.
     */
    public RequestVouch(String loanId, String borrowerEmail, String borrowerName) {
        e_2.k(loanId, "loanId");
        e_2.k(borrowerEmail, "borrowerEmail");
        e_2.k(borrowerName, "borrowerName");
        this.loanId = loanId;
        this.borrowerEmail = borrowerEmail;
        this.borrowerName = borrowerName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestVouch)) return false;
        RequestVouch that = (RequestVouch) other;
        if (!e_2.b(this.loanId, that.loanId)) return false;
        if (!e_2.b(this.borrowerEmail, that.borrowerEmail))
            return false;
        if (!e_2.b(this.borrowerName, that.borrowerName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This three-term hash works out to 961·h(loanId) + 31·h(borrowerEmail) + h(borrowerName)
        // in int arithmetic, with overflow wrapping silently.
        int result = this.loanId.hashCode();
        result = 31 * result + this.borrowerEmail.hashCode();
        result = 31 * result + this.borrowerName.hashCode();
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestVouch(loanId=").append(this.loanId).append(", borrowerEmail=").append(this.borrowerEmail).append(", borrowerName=").append(this.borrowerName).append(')');
        return sb.toString();
    }
}
