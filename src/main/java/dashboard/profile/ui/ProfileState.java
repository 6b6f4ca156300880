/*
 * Immutable holder for one UserIdAndToken, with equality, hash and text form based on that value
 * alone. The no-argument constructor and the mask constructor both leave it null, and only the
 * one-argument constructor stores a given value. Two states holding null compare equal and hash to
 * 0.
 */
package dashboard.profile.ui;

import app.loan2.UserIdAndToken;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileState {
    public final UserIdAndToken userIdAndToken;

    public ProfileState(UserIdAndToken userToken) {
        this.userIdAndToken = userToken;
    }

    public ProfileState() {
        this.userIdAndToken = null;
    }

    /** Default-arguments constructor; always leaves userIdAndToken null. */
    public ProfileState(UserIdAndToken userToken, int mask) {
        this.userIdAndToken = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileState)) return false;
        ProfileState that = (ProfileState) other;

        if (!Intrinsics.areEqual(userIdAndToken, that.userIdAndToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return userIdAndToken == null ? 0 : userIdAndToken.hashCode();
    }

    @Override
    public String toString() {
        return "ProfileState(userIdAndToken=" + userIdAndToken + ")";
    }
}
