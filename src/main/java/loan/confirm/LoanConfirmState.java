/*
 * Models a loan submission as one of four subclasses of one abstract type: Idle, Loading, Success,
 * or Failed with a cause message. Idle, Loading and Success expose shared INSTANCE objects for
 * callers to reuse. Failed compares and hashes by its cause string, so two failures with the same
 * text are equal.
 */
package loan.confirm;

import app.ui.TypedBase;


public abstract class LoanConfirmState extends TypedBase<LoanConfirmState> {

    public LoanConfirmState() {
    }

    public static final class Loading extends LoanConfirmState {

        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    /**
     * Every nested subclass calls this through super(null); the marker argument is ignored.
     */
    public LoanConfirmState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static final class Failed extends LoanConfirmState {

        public final String cause;

        public Failed(String cause) {
            super(null);
            // cause must be non-null, since hashCode calls a method on it directly.
            d6.e_2.k(cause, "cause");
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failed)) {
                return false;
            } else {
                Failed failed = (Failed)other;
                return d6.e_2.b(this.cause, failed.cause);
            }
        }

        @Override
        public int hashCode() {
            return this.cause.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Failed(cause=").append(this.cause).append(')').toString();
        }
    }

    public static final class Success extends LoanConfirmState {

        public static final Success INSTANCE = new Success();

        public Success() {
            super(null);
        }
    }

    public static final class Idle extends LoanConfirmState {

        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }
}
