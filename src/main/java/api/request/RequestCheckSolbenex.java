package api.request;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request structure for checking a Solbenex account.
 * <p>
 * Neither field is ever set, so both always compare and print as {@code null}.
 */
public final class RequestCheckSolbenex {

    private String searchQ;
    private String token;

    public final String getSearchQ() {
        return searchQ;
    }

    public final String getToken() {
        return token;
    }

    /**
     * Any two instances compare equal, because only the same constants are compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestCheckSolbenex)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing the unset fields always fails.
        throw new NullPointerException();
    }

    @Override
    public String toString() {
        // Fixed text, since the instance has no state to print.
        return "RequestCheckSolbenex(searchQ=null, token=null)";
    }
}
