/*
 * Defines the one-off effects the extend-loan screen reacts to: Loading shows or hides the
 * progress bar, Toast shows a message, and Success opens the success dialog, as handled by
 * ExtendLoanFragment's EffectHandler. Loading and Toast compare by their value, while Success
 * keeps identity equality and offers a shared INSTANCE.
 */
package app.loans.extend;

import java.util.Objects;

public abstract class ExtendLoanEffect {

    public ExtendLoanEffect() {}

    public static final class Loading extends ExtendLoanEffect {
        /**
         * True makes the pin_loading progress bar visible and false hides it.
         */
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
            // Maps true to 1 and false to 0, so equal Loading values hash alike.
            return show ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(show=" + show + ')';
        }
    }

    public static final class Toast extends ExtendLoanEffect {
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
            if (!(o instanceof Toast)) {
                return false;
            }
            Toast other = (Toast) o;
            return Objects.equals(message, other.message);
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Toast(message=" + message + ')';
        }
    }

    public static final class Success extends ExtendLoanEffect {
        /**
         * Shared instance; Success has no equals override, and EffectHandler matches it with
         * instanceof rather than by equality.
         */
        public static final Success INSTANCE = new Success();

        public Success() {
            super();
        }
    }
}
