/*
 * Immutable wrapper around one non-null token string, with value equality over it.
 */
package app.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentLoanRequest {

    public final String token;

    public CurrentLoanRequest(String token) {
        // A null token throws here, which keeps the direct token.hashCode() call below from
        // meeting null.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    public String toString() {
        return "RequestCurrentLoan(token=" + this.token + (char)41;
    }

    public int hashCode() {
        return this.token.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CurrentLoanRequest) {
                CurrentLoanRequest that = (CurrentLoanRequest)other;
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
