/*
 * Immutable wrapper around one required token string, with value equality and hashing over that
 * token.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsRequest {
    public final String token;

    public NotificationsRequest(String token) {
        // A null token throws NullPointerException naming token, so the field is always set after
        // construction.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    public String toString() {
        return "RequestNotifications(token=" + this.token + (char)41;
    }

    public int hashCode() {
        // Only the token feeds the hash, matching equals.
        return this.token.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationsRequest) {
                NotificationsRequest that = (NotificationsRequest)other;
                if (Intrinsics.areEqual(this.token, that.token)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
