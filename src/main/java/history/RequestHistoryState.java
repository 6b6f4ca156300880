/*
 * Immutable state with value equality on its one field. equals and hashCode both go through
 * Objects, so two states whose user is null are equal and hash to 0. copy always builds a new
 * instance.
 */
package history;

import app.loan2.UserIdAndToken;

import java.util.Objects;

/**
 * State of the vouch-history tab: the signed-in user, null until read.
 */
public final class RequestHistoryState {
    public final UserIdAndToken userIdAndToken;

    public RequestHistoryState(UserIdAndToken userIdAndToken) {
        this.userIdAndToken = userIdAndToken;
    }

    /** Default-arguments constructor: bit 1 of mask leaves userIdAndToken null. */
    public RequestHistoryState(UserIdAndToken userIdAndToken, int mask) {
        // Only the lowest bit is tested. Mask 1 or 3 gives a null user, while 0 or 2 keeps the
        // user passed in.
        this((mask & 1) != 0 ? null : userIdAndToken);
    }

    public RequestHistoryState copy(UserIdAndToken userIdAndToken) {
        return new RequestHistoryState(userIdAndToken);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof RequestHistoryState && Objects.equals(userIdAndToken, ((RequestHistoryState) o).userIdAndToken));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userIdAndToken);
    }

    @Override
    public String toString() {
        return "RequestHistoryState(userIdAndToken=" + userIdAndToken + ')';
    }
}
