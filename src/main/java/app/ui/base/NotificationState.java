/*
 * Immutable UI state for a notification list, made of a nullable loading flag and a nullable list
 * of request items. Both fields are compared, hashed and printed.
 */
package app.ui.base;

import java.util.List;

import app.requests.RequestListItem;

import d6.e_2;

public final class NotificationState {

    public final Boolean loading;
    public final List<RequestListItem> notification;

    public NotificationState(Boolean loading, List<? extends RequestListItem> notification) {
        this.loading = loading;
        // The wildcard list is cast, not copied, so later changes to the caller's list show
        // through here.
        this.notification = (List<RequestListItem>) notification;
    }

    /**
     * Bit 1 of i swaps loading for null. The list argument is unused, so notification is always
     * null here; the no-arg form passes 3 and gets both fields null.
     */
    public NotificationState(Boolean loading, List notification, int i) {
        this((i & 1) != 0 ? null : loading, null);
    }

    public NotificationState() {
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationState)) return false;
        NotificationState notificationState = (NotificationState) o;
        if (!e_2.b(loading, notificationState.loading)) return false;
        if (!e_2.b(notification, notificationState.notification)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Boolean loading = this.loading;
        // Nulls hash as 0; loading true with no list gives 1231 * 31 + 0 = 38161.
        int hashCode = (loading == null ? 0 : loading.hashCode()) * 31;
        List<RequestListItem> notification = this.notification;
        return hashCode + (notification != null ? notification.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationState(loading=");
        builder.append(loading);
        builder.append(", notification=");
        builder.append(notification);
        builder.append(')');
        return builder.toString();
    }
}
