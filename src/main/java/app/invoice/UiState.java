/*
 * Closed set of screen states. Idle, Ready, Hidden and Done carry no data and each has a shared
 * INSTANCE. Loading and Progress carry a show flag, Alert carries a message, a title and a
 * cancellable flag, and Toast carries nothing. The data-carrying states compare by value through
 * equals and hashCode, while the four INSTANCE states keep Object identity, so code testing for
 * them should compare against INSTANCE.
 */
package app.invoice;

import hashing.HashUtil;

public abstract class UiState {

    public UiState() {}

    /**
     * The marker argument is ignored; it only gives subclasses a distinct constructor to call with
     * null.
     */
    public UiState(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public static final class Idle extends UiState {
        /**
         * There is no equals override, so a new Idle() would not equal INSTANCE; reuse INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends UiState {

        public final boolean show;

        public Loading(boolean show) {
            super(null);
            this.show = show;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }

            Loading loading = (Loading) other;
            if (this.show != loading.show) {
                return false;
            }

            return true;
        }

        /**
         * true hashes to 1 and false to 0, matching equals, which compares only show.
         */
        public int hashCode() {
            return this.show ? 1 : 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Loading(show=");
            return builder.append(this.show).append(')').toString();
        }
    }

    public static final class Progress extends UiState {

        public final boolean show;

        public Progress(boolean show) {
            super(null);
            this.show = show;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Progress)) {
                return false;
            }

            Progress progress = (Progress) other;
            if (this.show != progress.show) {
                return false;
            }

            return true;
        }

        /**
         * Same scheme as Loading, so Progress(true) and Loading(true) share hash 1 but are never
         * equal, because equals checks the class.
         */
        public int hashCode() {
            return this.show ? 1 : 0;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Progress(show=");
            return builder.append(this.show).append(')').toString();
        }
    }

    public static final class Ready extends UiState {
        /**
         * Like Idle, it has a public constructor, but only INSTANCE should be used, since identity
         * decides equality.
         */
        public static final Ready INSTANCE = new Ready();

        public Ready() {
            super(null);
        }
    }

    public static final class Hidden extends UiState {
        public final static Hidden INSTANCE = new Hidden();

        public Hidden() {
            super(null);
        }
    }

    public static final class Done extends UiState {
        public  final static Done INSTANCE = new Done();

        public Done() {
            super(null);
        }
    }

    public static final class Alert extends UiState {

        public final String message;
        /**
         * Unlike message, title is stored without passing through d6.e_2.k; toString would print a
         * null title as the text null.
         */
        public final String title;
        public final boolean cancellable;

        public Alert(String message, String title, boolean cancellable) {
            super(null);
            d6.e_2.k(message, "message");
            this.message = message;
            this.title = title;
            this.cancellable = cancellable;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Alert)) {
                return false;
            }

            Alert alert = (Alert) other;
            if (!d6.e_2.b(this.message, alert.message)) {
                return false;
            }
            if (!d6.e_2.b(this.title, alert.title)) {
                return false;
            }
            if (this.cancellable != alert.cancellable) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // Mixes message and title through HashUtil.combine and adds 1 when cancellable, so two
            // alerts that differ only in that flag hash one apart.
            return (this.cancellable ? 1 : 0) + HashUtil.combine(title, message.hashCode() * 31, 31);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Alert(message=");
            builder.append(message);
            builder.append(", title=");
            builder.append(title);
            builder.append(", cancellable=");
            return builder.append(this.cancellable).append(')').toString();
        }
    }

    /**
     * Has no constructor of its own, so it is built through UiState's no-argument constructor.
     */
    public static final class Toast extends UiState {

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Toast)) {
                return false;
            }

            // equals then depends only on d6.e_2.b(null, null), which gives the same result for
            // every pair of Toast objects.
            if (!d6.e_2.b(null, null)) {
                return false;
            }

            return true;
        }

        // The message is always null, so every Toast hashes to 0.
        public int hashCode() {
            return 0;
        }

        public String toString() {
            return "Toast(message=null)";
        }
    }
}
