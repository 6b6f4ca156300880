/*
 * A one-field state for the bank-linking screen. Its equality, hash and text all come from the
 * stored user, so two states that hold equal users count as the same state.
 */
package bankingauth;

import app.loan2.UserIdAndToken;

import java.util.Objects;

/**
 * State of the bank-linking (Mono / Okra) screen: the signed-in user, null until read.
 */
public final class BankingAuthState {
    public final UserIdAndToken userIdAndToken;

    public BankingAuthState(UserIdAndToken userIdAndToken) {
        this.userIdAndToken = userIdAndToken;
    }

    /** Default-arguments constructor: bit 1 of mask leaves userIdAndToken null. */
    public BankingAuthState(UserIdAndToken userIdAndToken, int mask) {
        this((mask & 1) != 0 ? null : userIdAndToken);
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals also makes two states with a null user equal, so two states read before
        // the user arrives compare equal.
        return this == o || (o instanceof BankingAuthState && Objects.equals(userIdAndToken, ((BankingAuthState) o).userIdAndToken));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userIdAndToken);
    }

    @Override
    public String toString() {
        return "BankingAuthState(userIdAndToken=" + userIdAndToken + ')';
    }
}
