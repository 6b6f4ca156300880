/*
 * Two-valued notification status, idle or done, each held as a shared singleton. The marker
 * constructor receives null and delegates to the no-arg constructor.
 */
package models;

import collections.ConstructorMarker;

public abstract class NotificationState {

    public NotificationState() {
    }

    public NotificationState(ConstructorMarker marker) {
        this();
    }

    /**
     * Neither state overrides equals, so callers compare them by identity or with instanceof.
     */
    public static final class NotificationIdle extends NotificationState {
        public static final NotificationIdle INSTANCE = new NotificationIdle();

        public NotificationIdle() {
            super((ConstructorMarker) null);
        }
    }

    public static final class NotificationDone extends NotificationState {
        public static final NotificationDone INSTANCE = new NotificationDone();

        public NotificationDone() {
            super((ConstructorMarker) null);
        }
    }
}
