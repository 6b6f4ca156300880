/*
 * Immutable Gson request body holding a single user id, written as user_id. equals compares that
 * field, and hashCode returns the id string's own hash.
 */
package app.data.request;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class RequestVouchHistory {

    @SerializedName("user_id")
    private final String userId;

    /**
     * The id passes through e_2.k before it is assigned to the final field.
     */
    public RequestVouchHistory(String userId) {
        e_2.k(userId, "userId");
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestVouchHistory)) return false;
        RequestVouchHistory that = (RequestVouchHistory) other;
        if (!e_2.b(this.userId, that.userId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.userId.hashCode();
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestVouchHistory(userId=").append(this.userId).append(')');
        return sb.toString();
    }
}
