/*
 * Immutable wrapper around a token string, with equality and hashing over that one field.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLoanRequest {
    public final String token;

    public MaxLoanRequest(String token) {
        // Stores the given token as is, with no null check.
        this.token = token;
    }

    public String toString() {
        return "RequestMaxLoan(token=" + this.token + (char)41;
    }

    public int hashCode() {
        return this.token.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MaxLoanRequest) {
                MaxLoanRequest that = (MaxLoanRequest)other;
                // The comparison is null-safe, so two wrappers around null tokens are equal.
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
