/*
 * Immutable snapshot of a user id and token together with a current-loan response, either of which
 * may be null. copy$default builds a new state, taking each field either from an old state or from
 * its argument according to a bit mask. equals and hashCode compare both fields null-safely.
 */
package app.loans.current;

import kotlin.jvm.internal.Intrinsics;
import app.loan2.CurrentLoanResponse;
import app.loan2.UserIdAndToken;

 public final class LoanState  {

    public final UserIdAndToken userIdAndToken;
    public final CurrentLoanResponse responseCurrentLoan;

    public LoanState(UserIdAndToken userIdAndToken,
                     CurrentLoanResponse responseCurrentLoan) {

        this.userIdAndToken = userIdAndToken;
        this.responseCurrentLoan = responseCurrentLoan;
    }

    /**
     * Bit 1 of mask keeps the old userIdAndToken and bit 2 keeps the old response; the argument is
     * used for any bit that is clear. For example, mask 2 with a new token yields the new token
     * and the old response.
     */
    public static LoanState copy$default(LoanState state, UserIdAndToken userIdAndToken,
                                         CurrentLoanResponse responseCurrentLoan, int mask) {
        if ((mask & 1) != 0) {
            userIdAndToken = state.userIdAndToken;
        }

        if ((mask & 2) != 0) {
            responseCurrentLoan = state.responseCurrentLoan;
        }

        return new LoanState(userIdAndToken, responseCurrentLoan);
    }

    // Always starts empty, whatever the arguments and mask are.
    public LoanState(UserIdAndToken userIdAndToken,
                     CurrentLoanResponse responseCurrentLoan, int mask) {
        this(null, null);
    }

    public LoanState() {
        // Goes through the masked constructor, so the new state has both fields null.
        this(null, null, 3);
    }

    public String toString() {
        return "LoanState(userIdAndToken=" + this.userIdAndToken + ", responseCurrentLoan="
                + this.responseCurrentLoan + (char) 41;
    }

    public int hashCode() {
        UserIdAndToken token = this.userIdAndToken;
        // A null field contributes 0, so a state with both fields null hashes to 0. With a token
        // hash of 2 and a null response the result is 62.
        int result = (token != null ? token.hashCode() : 0) * 31;
        CurrentLoanResponse response = this.responseCurrentLoan;
        return result + (response != null ? response.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoanState)) {
            return false;
        } else {
            LoanState that = (LoanState)other;
            // Compares userIdAndToken and then the response, each null-safely; a mismatch in the
            // first skips the second.
            if (!Intrinsics.areEqual(this.userIdAndToken, that.userIdAndToken)) {
                return false;
            } else {
                return Intrinsics
                        .areEqual(this.responseCurrentLoan, that.responseCurrentLoan);
            }
        }
    }
}
