/*
 * Immutable snapshot of the loan view model's state: the user session and the weekly rate, either
 * of which may be null until loaded. Equality and hashing compare both fields in a null-safe way.
 */
package app.syvilio;

import app.loan2.UserIdAndToken;
import app.loan2.WeeklyRate;

import kotlin.jvm.internal.Intrinsics;

public final class SyviLioState {
    public final UserIdAndToken userIdAndToken;
    public final WeeklyRate interest;

    public SyviLioState(UserIdAndToken userIdAndToken, WeeklyRate interest) {
        this.userIdAndToken = userIdAndToken;
        this.interest = interest;
    }

    // Default-argument form: both values start out empty
    public SyviLioState(UserIdAndToken userIdAndToken, WeeklyRate interest, int defaultsMask) {
        // The arguments and mask are ignored, and both fields are null whatever is passed.
        this.userIdAndToken = null;
        this.interest = null;
    }

    public SyviLioState() {
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SyviLioState)) return false;
        SyviLioState other = (SyviLioState) obj;
        if (!Intrinsics.areEqual(userIdAndToken, other.userIdAndToken)) return false;
        return Intrinsics.areEqual(interest, other.interest);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so the empty state hashes to 0 * 31 + 0 = 0.
        int result = userIdAndToken == null ? 0 : userIdAndToken.hashCode();
        return result * 31 + (interest == null ? 0 : interest.hashCode());
    }

    @Override
    public String toString() {
        return "SyviLioState(userIdAndToken=" + userIdAndToken + ", interest=" + interest + ')';
    }
}
