/*
 * Maps a notifications payload: the list under the "notifications" key becomes a List of
 * Notification, and each element is read from its snake_case keys. The outer class has a
 * no-argument constructor and no setters, so only reflective deserialization through the Gson
 * annotations fills its private field; otherwise the field stays null. Notification keeps its
 * values in final fields and can also be built directly through its eight-argument constructor.
 * Both classes define equals, hashCode and a labelled toString over all their fields, so two
 * parsed responses with the same content compare through every element of the list.
 */
package app.loan2;

import d6.e_2;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ResponseNotifications {
    /**
     * Left null when the JSON has no notifications key, because nothing else in the class assigns
     * it.
     */
    @SerializedName("notifications")
   private List<Notification> notifications;

    public ResponseNotifications() {
    }

    public final List<Notification> getNotifications() {
        return notifications;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ResponseNotifications)) {
            return false;
        } else {
            ResponseNotifications other = (ResponseNotifications)o;
            if (!e_2.b(this.notifications, other.notifications)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Delegates to the list's hashCode, which under the List contract starts at 1 and folds in
        // each element's hash with multiplier 31, so an empty list gives 1. A null list throws
        // NullPointerException here, although toString prints it as null.
        return this.notifications.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "ResponseNotifications(notifications=";
        builder.append(text).append(this.notifications).append(')');
        text = builder.toString();
        return text;
    }
    /**
     * Every value is a String as received, created_at included, so no date parsing happens in this
     * class.
     */
    public static final class Notification {
        @SerializedName("notification_id")
        private final String notificationId;
        @SerializedName("user_id")
        private final String userId;
        @SerializedName("action_id")
        private final String actionId;
        @SerializedName("message")
        private final String message;
        @SerializedName("notifier")
        private final String notifier;
        @SerializedName("type")
        private final String type;
        @SerializedName("status")
        private final String status;
        @SerializedName("created_at")
        private final String createdDate;

        public Notification(String notificationId, String userId, String actionId, String message, String notifier, String type, String status, String createdDate) {
            e_2.k(notificationId, "notificationId");
            e_2.k(userId, "userId");
            e_2.k(actionId, "actionId");
            e_2.k(message, "message");
            e_2.k(notifier, "notifier");
            e_2.k(type, "type");
            e_2.k(status, "status");
            e_2.k(createdDate, "createdDate");
            this.notificationId = notificationId;
            this.userId = userId;
            this.actionId = actionId;
            this.message = message;
            this.notifier = notifier;
            this.type = type;
            this.status = status;
            this.createdDate = createdDate;
        }

        public final String getActionId() {
            return this.actionId;
        }

        public final String getCreatedDate() {
            return this.createdDate;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getNotificationId() {
            return this.notificationId;
        }

        public final String getNotifier() {
            return this.notifier;
        }

        public final String getStatus() {
            return this.status;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUserId() {
            return this.userId;
        }

        /**
         * instanceof is enough because the class is final. Fields are compared in the same order
         * hashCode folds them, and the first mismatch returns false.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ResponseNotifications.Notification)) {
                return false;
            } else {
                ResponseNotifications.Notification other = (ResponseNotifications.Notification)o;
                if (!e_2.b(this.notificationId, other.notificationId)) {
                    return false;
                } else if (!e_2.b(this.userId, other.userId)) {
                    return false;
                } else if (!e_2.b(this.actionId, other.actionId)) {
                    return false;
                } else if (!e_2.b(this.message, other.message)) {
                    return false;
                } else if (!e_2.b(this.notifier, other.notifier)) {
                    return false;
                } else if (!e_2.b(this.type, other.type)) {
                    return false;
                } else if (!e_2.b(this.status, other.status)) {
                    return false;
                } else {
                    if (!e_2.b(this.createdDate, other.createdDate)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        public int hashCode() {
            // Folds the eight fields in declaration order with multiplier 31. For example, two
            // fields "a" (hash 97) then "b" (98) would give 97*31+98 = 3105. Every field is
            // dereferenced, so each one must be non-null.
            int result = this.notificationId.hashCode();
            result = result * 31 + this.userId.hashCode();
            result = result * 31 + this.actionId.hashCode();
            result = result * 31 + this.message.hashCode();
            result = result * 31 + this.notifier.hashCode();
            result = result * 31 + this.type.hashCode();
            result = result * 31 + this.status.hashCode();
            result = result * 31 + this.createdDate.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            String prefix = "Notification(notificationId=";
            // Labels match the Java field names, so created_at appears as createdDate.
            builder.append(prefix).append(this.notificationId).append(", userId=").append(this.userId).append(", actionId=").append(this.actionId).append(", message=").append(this.message).append(", notifier=").append(this.notifier).append(", type=").append(this.type).append(", status=").append(this.status).append(", createdDate=").append(this.createdDate).append(')');
            String result = builder.toString();
            return result;
        }
    }
}
