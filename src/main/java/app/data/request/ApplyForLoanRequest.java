/*
 * Carries the fields of a loan application that Gson writes under the keys on each field. Equality
 * and hashing cover all seven values in declaration order.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ApplyForLoanRequest {

    /**
     * A long, so Gson emits it as a JSON number, while the money and period fields below are
     * strings.
     */
    @SerializedName("interest")
    private final long interest;
    @SerializedName("vat_amount")
    private final String vat;
    @SerializedName("loan_amount")
    private final String loanAmount;
    /**
     * Held as loanPeriod but sent under the key days.
     */
    @SerializedName("days")
    private final String loanPeriod;
    @SerializedName("due_date")
    private final String dueDate;
    @SerializedName("description")
    private final String description;
    @SerializedName("order_id")
    private final String orderId;

    /**
     * Only loanAmount, dueDate and desc are null-checked. The desc argument is stored as
     * description, which is what toString prints as desc.
     */
    public ApplyForLoanRequest(long interest, String vat, String
            loanAmount, String loanPeriod, String dueDate,
                               String desc, String orderId) {

        Intrinsics.checkNotNullParameter(loanAmount, "loanAmount");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.interest = interest;
        this.vat = vat;
        this.loanAmount = loanAmount;
        this.loanPeriod = loanPeriod;
        this.dueDate = dueDate;
        this.description = desc;
        this.orderId = orderId;
    }

    public String toString() {
        return "RequestApplyForLoan(interest=" + this.interest + ", vat=" + this.vat + ", loanAmount=" + this.loanAmount + ", loanPeriod=" + this.loanPeriod + ", dueDate=" + this.dueDate + ", desc=" + this.description + ", orderId=" + this.orderId + (char)41;
    }

    public int hashCode() {
        long interest = this.interest;
        // Folds the 64-bit value into an int by XOR-ing its high and low halves, as Long.hashCode
        // does. For example, interest 5 gives 5, and interest 4294967296 (2^32) gives 1.
        int interestHash = (int)(interest ^ interest >>> 32);
        // Polynomial hash with multiplier 31 over the fields in declaration order. The trailing *
        // 31 leaves room for orderId's hash to be added last.
        int result = ((((((interestHash * 31 + this.vat.hashCode()) * 31 + this.loanAmount.hashCode()) * 31 + this.loanPeriod.hashCode()) * 31 + this.dueDate.hashCode()) * 31 + this.description.hashCode()) * 31);
        String orderId = this.orderId;
        // orderId alone is null-guarded here, so a null orderId contributes 0 to the hash.
        if (orderId != null) {
            result += orderId.hashCode();
        }

        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ApplyForLoanRequest)) {
            return false;
        } else {
            ApplyForLoanRequest that = (ApplyForLoanRequest)other;
            // The primitive interest is compared first, then each string null-safely in
            // declaration order. The method returns false at the first field that differs.
            if (this.interest != that.interest) {
                return false;
            } else if (!Intrinsics.areEqual(this.vat, that.vat)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loanAmount, that.loanAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loanPeriod, that.loanPeriod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dueDate, that.dueDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.orderId, that.orderId) ? true : false;
            }
        }
    }
}
