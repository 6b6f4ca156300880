/*
 * Pairs a user's registration details with a notifier flag, compared, hashed and printed by both
 * values; DashboardState's loaded state carries one.
 */
package models;

import com.miverix.domain.responseentities.auth.ResponseRegister;

import kotlin.jvm.internal.Intrinsics;

public final class UserAndNotifier {
    public final boolean notifier;
    public final ResponseRegister.UserDetails userDetails;

    public UserAndNotifier(ResponseRegister.UserDetails userDetails2, boolean notifier2) {
        // userDetails must be non-null; notifier is a primitive and so cannot be null.
        Intrinsics.checkNotNullParameter(userDetails2, "userDetails");
        this.userDetails = userDetails2;
        this.notifier = notifier2;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof UserAndNotifier) && Intrinsics.areEqual(this.userDetails, ((UserAndNotifier) obj).userDetails) && this.notifier == ((UserAndNotifier) obj).notifier);
    }

    public int hashCode() {
        ResponseRegister.UserDetails userDetails2 = this.userDetails;
        // The hash is userDetails' hash times 31, plus 1 when notifier is true. Two pairs that
        // differ only in the flag therefore hash one apart, for example h*31 against h*31+1.
        int hashCode = (userDetails2 != null ? userDetails2.hashCode() : 0) * 31;
        return hashCode + (this.notifier ? 1 : 0);
    }

    public String toString() {
        return "UserAndNotifier(userDetails=" + this.userDetails + ", notifier=" + this.notifier + ")";
    }

}
