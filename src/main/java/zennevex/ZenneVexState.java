/*
 * Holds one nullable LoanDetails. Equality, hash code and text all come from that single field, so
 * two states with equal details are equal.
 */
package zennevex;


import kotlin.jvm.internal.Intrinsics;
import app.loan2.ResponseSearchLoan;

public final class ZenneVexState {
    public final ResponseSearchLoan.LoanDetails loanDetails;

    public ZenneVexState(ResponseSearchLoan.LoanDetails loanDetails) {
        this.loanDetails = loanDetails;
    }

    // Default-arguments form; always falls back to no loan details.
    public ZenneVexState(ResponseSearchLoan.LoanDetails loanDetails, int i) {
        this.loanDetails = null;
    }

    public ZenneVexState() {
        this(null, 1);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenneVexState)) {
            return false;
        }
        // areEqual accepts null on either side, so a state with null details equals only another
        // state with null details.
        return Intrinsics.areEqual(this.loanDetails, ((ZenneVexState) other).loanDetails);
    }

    public int hashCode() {
        ResponseSearchLoan.LoanDetails loanDetails = this.loanDetails;
        // Null details hash to 0, consistent with equals treating any two null-detail states as
        // equal.
        if (loanDetails == null) {
            return 0;
        }
        return loanDetails.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ZenneVexState(loanDetails=");
        builder.append(this.loanDetails);
        builder.append(')');
        return builder.toString();
    }
}
