/*
 * Immutable view state for the work details sheet, carrying an optional user identity that
 * WorkDetailsFragment copies whenever it is non-null. Equality and hashing depend only on that
 * identity, and a null identity hashes to 0.
 */
package app.workdetails;

import app.loan2.UserIdAndToken;

import kotlin.jvm.internal.Intrinsics;

public final class WorkDetailsState {
    public final UserIdAndToken userIdAndToken;

    public WorkDetailsState() {
        // Yields a state with no identity.
        this((UserIdAndToken) null, 1);
    }

    public WorkDetailsState(UserIdAndToken userIdAndToken2) {
        this.userIdAndToken = userIdAndToken2;
    }

    /**
     * Always sets the identity to null; neither argument is read.
     */
    public WorkDetailsState(UserIdAndToken userIdAndToken2, int i2) {
        this.userIdAndToken = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkDetailsState)) {
            return false;
        }
        return Intrinsics.areEqual(this.userIdAndToken, ((WorkDetailsState) obj).userIdAndToken);
    }

    @Override
    public int hashCode() {
        UserIdAndToken userIdAndToken2 = this.userIdAndToken;
        if (userIdAndToken2 == null) {
            return 0;
        }
        return userIdAndToken2.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder a2 = new StringBuilder("WorkDetailsState(userIdAndToken=");
        a2.append(this.userIdAndToken);
        a2.append(')');
        return a2.toString();
    }
}
