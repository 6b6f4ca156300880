/*
 * Immutable wrapper around a token string, with equality and hashing over that field.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class OutstandingRequest {
    public final String token;

    public OutstandingRequest(String token) {
        // Stores the token as passed, with no null check.
        this.token = token;
    }

    public String toString() {
        return "RequestOutstanding(token=" + this.token + (char)41;
    }

    public int hashCode() {
        return this.token.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OutstandingRequest) {
                OutstandingRequest that = (OutstandingRequest)other;
                // Null-safe comparison, so two instances holding null tokens are equal.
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
