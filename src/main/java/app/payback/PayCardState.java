/*
 * Immutable pay-card state holding only the user's id and token, which may be null. Equality,
 * hashing and the string form all depend on that one field.
 */
package app.payback;

import app.loan2.UserIdAndToken;

import kotlin.jvm.internal.Intrinsics;

public final class PayCardState {
    /** The user's id and token, or null while not known */
    public final UserIdAndToken userIdAndToken;

    public PayCardState() {
        // With no arguments the state starts without an id and token.
        this((UserIdAndToken)null);
    }

    public PayCardState(UserIdAndToken userIdAndToken, int mask) {
        this.userIdAndToken = null;
    }

    public PayCardState(UserIdAndToken userIdAndToken) {
        this.userIdAndToken = userIdAndToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PayCardState) {
                PayCardState that = (PayCardState)other;
                // Two states are equal when their id-and-token values are equal or both are null.
                if (Intrinsics.areEqual(this.userIdAndToken, that.userIdAndToken)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        UserIdAndToken value = this.userIdAndToken;
        // A missing value hashes to 0, which matches equals treating two null values as equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "PayCardState(userIdAndToken=" + this.userIdAndToken + ')';
    }
}
