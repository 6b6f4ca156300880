/*
 * Models the dashboard screen as one of four states: two data-free singletons, a failure carrying
 * an error message, and a loaded state carrying a UserAndNotifier. The two data-carrying states
 * compare, hash and print by their single field, so separate instances with equal contents are
 * equal. EmailSubmitListener reads the user's email from the loaded state.
 */
package dashboard;

import collections.ConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import models.UserAndNotifier;

public abstract class DashboardState {
    public static final class InitialState extends DashboardState {
        /**
         * Shared instance; the public constructor still allows others, and because equals is not
         * overridden they compare only by identity.
         */
        public static final InitialState INSTANCE = new InitialState();

        public InitialState() {
            super(null);
        }
    }

    public static final class EmptyState extends DashboardState {
        public static final EmptyState INSTANCE = new EmptyState();

        public EmptyState() {
            super(null);
        }
    }

    public static final class FailedState extends DashboardState {
        public final String error;

        public boolean equals(Object obj) {
            // Equal only to another FailedState with an equal error string.
            return this == obj || ((obj instanceof FailedState) && Intrinsics.areEqual(this.error, ((FailedState) obj).error));
        }

        public int hashCode() {
            String str = this.error;
            // The constructor rejects a null error, so for instances built there this branch is
            // always taken.
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "Failed(error=" + this.error + ')';
        }

        public FailedState(String error) {
            // Throws on null, so error is non-null for every instance built through this
            // constructor.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
    }

    public static final class NotifierAndUserState extends DashboardState {
        public final UserAndNotifier userAndNotifier;

        public boolean equals(Object obj) {
            // Equality delegates to UserAndNotifier.equals, which compares both its user details
            // and its flag.
            return this == obj || ((obj instanceof NotifierAndUserState) && Intrinsics.areEqual(this.userAndNotifier, ((NotifierAndUserState) obj).userAndNotifier));
        }

        public int hashCode() {
            UserAndNotifier userAndNotifier2 = this.userAndNotifier;
            if (userAndNotifier2 != null) {
                return userAndNotifier2.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "NotifierAndUser(userAndNotifier=" + this.userAndNotifier + ')';
        }

        public NotifierAndUserState(UserAndNotifier userAndNotifier) {
            Intrinsics.checkNotNullParameter(userAndNotifier, "userAndNotifier");
            this.userAndNotifier = userAndNotifier;
        }
    }

    public DashboardState() {
    }

    /**
     * The subclasses call this overload with a null marker; the marker is ignored and the no-arg
     * constructor does the work.
     */
    public DashboardState(ConstructorMarker marker) {
        this();
    }
}
