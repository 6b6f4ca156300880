/*
 * A closed set of screen states as nested subclasses of one abstract base. Idle, Empty, Retry,
 * Cancelled and Dismissed carry no data and expose shared INSTANCE objects. LoadingState,
 * VerifiedState and ToastMessage each carry one value and define equality over it. UiState does
 * not override equals, so the data-free states compare by identity.
 */
package app.loans.current;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {


    public static final class Idle extends UiState {
        /**
         * Compare against INSTANCE. Idle inherits Object's identity equals, so a separately built
         * new Idle() is not equal to it.
         */
        public static final Idle INSTANCE = new Idle();
        public Idle() { }
    }
    public static final class Empty extends UiState {
        public static final Empty INSTANCE = new Empty();
        public Empty() { }
    }
    public static final class Retry extends UiState {
        public static final Retry INSTANCE = new Retry();
        public Retry() { }
    }
    public static final class LoadingState extends UiState {
        /**
         * Whether a loading indicator should be shown; equality and hashing use only this flag.
         */
        public final boolean show;
        public LoadingState(boolean show) {
            this.show = show;
        }

        @Override
        public String toString() {
            // Printed as Loading, not LoadingState.
            return "Loading(show=" + show + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LoadingState)) return false;
            LoadingState that = (LoadingState) o;
            return show == that.show;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, so the two possible states never share a hash.
            return show ? 1 : 0;
        }
    }


    public static final class VerifiedState extends UiState {
        /**
         * The single flag that equals, hashCode and toString compare and print.
         */
        public final boolean yes;

        public VerifiedState(boolean yes) {
            this.yes = yes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof VerifiedState)) return false;
            VerifiedState that = (VerifiedState) o;
            return yes == that.yes;
        }

        @Override
        public int hashCode() {
            // The same 1 or 0 scheme as LoadingState, so instances of these two classes with the
            // same flag hash alike but are still unequal.
            return yes ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Verified(yes=" + yes + ')';
        }
    }

    public static final class ToastMessage extends UiState {
        public final String message;

        public ToastMessage(String message) {
            // A null message throws NullPointerException, so message is always present for
            // hashCode and toString.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ToastMessage) {
                    ToastMessage that = (ToastMessage)other;
                    if (Intrinsics.areEqual(this.message, that.message)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Uses the message text alone, matching equals, so two toasts with the same text are
            // equal.
            return this.message.hashCode();
        }

        public String toString() {
            // Printed as Toast(message=...); (char)41 is the closing parenthesis.
            return "Toast(message=" + this.message + (char) 41;
        }
    }

    public static final class Cancelled extends UiState {
        /**
         * Shared marker for a cancelled state; identity equality applies, as with the other
         * data-free states.
         */
        public static final Cancelled INSTANCE = new Cancelled();

        public Cancelled() {}
    }

    public static final class Dismissed extends UiState {
        /**
         * Shared marker for a dismissed state, compared by identity like the other INSTANCE
         * singletons.
         */
        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {}
    }

}
