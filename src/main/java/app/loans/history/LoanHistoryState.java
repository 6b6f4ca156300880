/*
 * Immutable value holding an optional user id and token pair for the history screen. Its equality,
 * hash code and string form depend only on that single field, and two states with null details are
 * equal.
 */
package app.loans.history;


import app.loan2.UserIdAndToken;
import kotlin.jvm.internal.Intrinsics;

public final class LoanHistoryState {
    public final UserIdAndToken userDetails;

    /**
     * No-argument form; the user details stay null.
     */
    public LoanHistoryState() {
        userDetails = null;
    }

    public LoanHistoryState(UserIdAndToken userDetails) {
        this.userDetails = userDetails;
    }

    // Default-argument constructor: userDetails is left null.
    public LoanHistoryState(UserIdAndToken userDetails, int mask) {
        this.userDetails = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoanHistoryState)) {
            return false;
        }
        LoanHistoryState other = (LoanHistoryState) o;
        // areEqual treats two nulls as equal, so this comparison needs no separate null branch.
        if (!Intrinsics.areEqual(userDetails, other.userDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserIdAndToken userDetails = this.userDetails;
        // A null field hashes to 0, which matches equals treating two null states as equal.
        return userDetails == null ? 0 : userDetails.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("LoanHistoryState(userDetails=").append(userDetails).append(')').toString();
    }
}
