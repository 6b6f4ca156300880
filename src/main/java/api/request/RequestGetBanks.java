/*
 * Wraps a single token for the bank-list request, and equality, hash and text form all come from
 * that token alone.
 */
package api.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request structure for fetching the list of banks.
 */
public final class RequestGetBanks {
    /** Token sent with the request. */
    public final String token;

    public RequestGetBanks(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestGetBanks)) return false;
        RequestGetBanks that = (RequestGetBanks) other;
        // Intrinsics.areEqual treats two null tokens as equal and otherwise defers to
        // String.equals.
        if (!Intrinsics.areEqual(this.token, that.token)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the token string's hash, so equal tokens give equal hashes, as
        // equals requires.
        int hash = this.token.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestGetBanks(token=").append(this.token).append(')');
        return sb.toString();
    }
}
