/*
 * Models the two kinds of row in the requests list as subclasses of one abstract type: a
 * DateHeader holding a time string and a RequestsItem wrapping one notification. Both compare by
 * value, so two headers with the same time string are equal.
 */
package app.requests;

import app.loan2.ResponseNotifications;
import collections.ConstructorMarker;

/** An entry of the requests list: either a date header or a request. */
public abstract class RequestListItem {

    public RequestListItem() {
    }

    /**
     * The marker is never read; both subclasses pass null to reach this constructor.
     */
    public RequestListItem(ConstructorMarker marker) {
    }

    public static final class DateHeader extends RequestListItem {

        public final String time;

        public DateHeader(String time) {
            super(null);
            this.time = time;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DateHeader)) return false;
            final DateHeader other = (DateHeader) o;
            if (!java.util.Objects.equals(this.time, other.time)) return false;
            return true;
        }

        @Override public int hashCode() {
            // Matches equals, which compares time alone.
            return this.time.hashCode();
        }

        @Override public String toString() {

            // Prints under the name Date, for example Date(time=10:30) for a header with that
            // time.
            return new StringBuilder()
                    .append("Date(time=")
                    .append(this.time)
                    .append(')')
                    .toString();
        }
    }

    public static final class RequestsItem extends RequestListItem {

        /**
         * Public and also returned by getItem; both give the same reference.
         */
        public final ResponseNotifications.Notification responseNotifications;

        public RequestsItem(ResponseNotifications.Notification responseNotifications) {
            super(null);
            this.responseNotifications = responseNotifications;
        }

        /** The request's notification, as the list adapter reads it. */
        public ResponseNotifications.Notification getItem() {
            return responseNotifications;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RequestsItem)) return false;
            final RequestsItem other = (RequestsItem) o;
            if (!java.util.Objects.equals(this.responseNotifications, other.responseNotifications)) return false;
            return true;
        }

        @Override public int hashCode() {
            // Hashes the notification alone, matching equals.
            return this.responseNotifications.hashCode();
        }

        @Override public String toString() {

            // Prints under the name Requests, followed by the notification's own toString.
            return new StringBuilder()
                    .append("Requests(responseNotifications=")
                    .append(this.responseNotifications)
                    .append(')')
                    .toString();
        }
    }
}
