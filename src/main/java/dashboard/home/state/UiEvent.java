/*
 * Models one-shot events sent to the home screen as subclasses of one abstract type. Toast,
 * Loading and Withdraw carry a value and compare by it, so two events with equal values are equal.
 * Retry, Dismiss, Clear and Cancel carry nothing, have no equals override, and expose a shared
 * INSTANCE.
 */
package dashboard.home.state;

import java.util.Objects;

public abstract class UiEvent {
    public UiEvent() {}

    public static final class Toast extends UiEvent {
        public final String message;

        public Toast(String message) {
            super();
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Also rejects null, since null is never an instance of Toast.
            if (!(o instanceof Toast)) {
                return false;
            }
            Toast other = (Toast) o;
            if (!Objects.equals(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Equal messages give equal hashes, which keeps this consistent with equals.
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Toast(message=" + message + ')';
        }
    }

    public static final class Loading extends UiEvent {
        public final boolean show;

        public Loading(boolean show) {
            super();
            this.show = show;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading other = (Loading) o;
            return show == other.show;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, so equal flags share a hash.
            return show ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(show=" + show + ')';
        }
    }

    public static final class Withdraw extends UiEvent {
        public final int amount;

        public Withdraw(int amount) {
            super();
            this.amount = amount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Withdraw)) {
                return false;
            }
            Withdraw other = (Withdraw) o;
            return amount == other.amount;
        }

        @Override
        public int hashCode() {
            // The amount is its own hash: Withdraw(500) hashes to 500, and two withdrawals of 500
            // are equal.
            return amount;
        }

        @Override
        public String toString() {
            // Prints, for example, Withdraw(amount=500).
            return "Withdraw(amount=" + amount + ')';
        }
    }

    public static final class Retry extends UiEvent {
        /**
         * The constructor stays public, so new Retry() makes a separate object that is not equal
         * to INSTANCE; test these events with instanceof when instances may differ.
         */
        public static final Retry INSTANCE = new Retry();

        public Retry() {
            super();
        }
    }

    public static final class Dismiss extends UiEvent {
        /**
         * As with Retry, equality is by identity.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super();
        }
    }

    public static final class Clear extends UiEvent {
        public static final Clear INSTANCE = new Clear();

        public Clear() {
            super();
        }
    }

    public static final class Cancel extends UiEvent {
        public static final Cancel INSTANCE = new Cancel();

        public Cancel() {
            super();
        }
    }
}
