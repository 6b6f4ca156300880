/*
 * Immutable Gson request body holding one search string, sent as search_key. Equality and the hash
 * are built from that string alone.
 */
package app.data.request;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class RequestSearchSolbenex {

    @SerializedName("search_key")
    private final String searchKey;

    /**
     * The argument is stored directly, with no e_2.k call. hashCode dereferences it, so callers
     * must pass a non-null string.
     */
    public RequestSearchSolbenex(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestSearchSolbenex)) return false;
        RequestSearchSolbenex that = (RequestSearchSolbenex) other;
        if (!e_2.b(this.searchKey, that.searchKey)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.searchKey.hashCode();
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestSearchSolbenex(key=").append(this.searchKey).append(')');
        return sb.toString();
    }
}
