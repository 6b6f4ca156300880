/*
 * Immutable Gson request body that pairs a notification id with a user id, written as
 * notification_id and user_id. Both strings take part in equality, hashing and toString.
 */
package app.data.request;

import d6.e_2;
import com.google.gson.annotations.SerializedName;

public final class RequestReadNotification {

    @SerializedName("notification_id")
    private final String notificationId;
    @SerializedName("user_id")
    private final String userId;

    /**
     * Both arguments pass through e_2.k, in parameter order, before either field is assigned.
     */
    public RequestReadNotification(String notificationId, String userId) {
        e_2.k(notificationId, "notificationId");
        e_2.k(userId, "userId");
        this.notificationId = notificationId;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestReadNotification)) return false;
        RequestReadNotification that = (RequestReadNotification) other;
        if (!e_2.b(this.notificationId, that.notificationId)) return false;
        if (!e_2.b(this.userId, that.userId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * hash(notificationId) + hash(userId), so swapping the two ids generally
        // gives a different hash.
        int result = this.notificationId.hashCode();
        result = 31 * result + this.userId.hashCode();
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestReadNotification(notificationId=").append(this.notificationId).append(", userId=").append(this.userId).append(')');
        return sb.toString();
    }
}
