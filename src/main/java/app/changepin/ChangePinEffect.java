/*
 * Models the one-off outcomes of a PIN change that the fragment reacts to. In the fragment,
 * Success shows a toast and dismisses the sheet, and Error shows its message in a snackbar.
 */
package app.changepin;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChangePinEffect {

    public ChangePinEffect() {
    }

    public ChangePinEffect(DefaultConstructorMarker marker) {
    }

    /**
     * Equality and hash depend only on the message, so two errors with the same text compare
     * equal.
     */
    public static final class Error extends ChangePinEffect {
        public final String message;

        public Error(String message) {
            super(null);
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangePinEffect.Error)) {
                return false;
            }
            ChangePinEffect.Error error = (ChangePinEffect.Error) other;
            if (!Objects.equals(message, error.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + message + ')';
        }
    }

    public static final class Success extends ChangePinEffect {
        /**
         * Success carries no data, so one shared instance is used; equality for it stays
         * identity-based.
         */
        public static final ChangePinEffect.Success INSTANCE = new ChangePinEffect.Success();

        public Success() {
            super(null);
        }
    }
}
