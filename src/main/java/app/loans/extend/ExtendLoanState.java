/*
 * Immutable state of the extend-loan view model, holding only an optional user id and token.
 * Equality and hash depend on that one field, so two states that both hold null are equal.
 */
package app.loans.extend;

import app.loan2.UserIdAndToken;

import java.util.Objects;

public final class ExtendLoanState {
    public final UserIdAndToken userIdAndToken;

    public ExtendLoanState(UserIdAndToken userIdAndToken) {
        this.userIdAndToken = userIdAndToken;
    }

    public ExtendLoanState() {
        // The no-argument form starts with no user id and token.
        this(null);
    }

    /** Default-arguments constructor: bit 1 of mask leaves userIdAndToken null. */
    public ExtendLoanState(UserIdAndToken userIdAndToken, int mask) {
        this((mask & 1) != 0 ? null : userIdAndToken);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendLoanState)) {
            return false;
        }
        ExtendLoanState other = (ExtendLoanState) o;
        return Objects.equals(userIdAndToken, other.userIdAndToken);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which keeps the hash consistent with equals, where two nulls are
        // equal.
        return userIdAndToken == null ? 0 : userIdAndToken.hashCode();
    }

    @Override
    public String toString() {
        return "ExtendLoanState(userIdAndToken=" + userIdAndToken + ')';
    }
}
