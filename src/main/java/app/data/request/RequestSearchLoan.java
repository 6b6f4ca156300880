/*
 * Immutable Gson request body holding one search string, sent as search_key. Equality and the hash
 * depend on that string alone.
 */
package app.data.request;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class RequestSearchLoan {

    @SerializedName("search_key")
    private final String searchKey;

    /**
     * The parameter is named key and toString labels the value key=, while the JSON name is
     * search_key.
     */
    public RequestSearchLoan(String key) {
        e_2.k(key, "key");
        this.searchKey = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestSearchLoan)) return false;
        RequestSearchLoan that = (RequestSearchLoan) other;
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
        sb.append("RequestSearchLoan(key=").append(this.searchKey).append(')');
        return sb.toString();
    }
}
