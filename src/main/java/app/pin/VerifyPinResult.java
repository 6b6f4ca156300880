/*
 * States of a PIN verification, held in ConfirmationViewModel.pinState and set to Loading by
 * PinInputWatcher before each request. Idle, Loading, Locked and Verified each expose a shared
 * INSTANCE. They do not override equals, so they compare by identity. Failed carries a cause
 * string and has value equality based on that cause.
 */
package app.pin;


import app.ui.TypedBase;

public abstract class VerifyPinResult extends TypedBase<VerifyPinResult> {

    public static final class Failed extends VerifyPinResult {
        /**
         * A non-null cause is required by the constructor.
         */
        public final String cause;

        public Failed(String cause) {
            super(null);
            d6.e_2.k(cause, "cause");
            this.cause = cause;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failed)) {
                return false;
            }
            // Two Failed values are equal exactly when their causes match. hashCode uses only
            // cause, which keeps it consistent with equals.
            return d6.e_2.b(this.cause, ((Failed) obj).cause);
        }

        @Override
        public int hashCode() {
            return this.cause.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Failed(cause=");
            return builder.append(this.cause).append(')').toString();
        }
    }

    public static final class Idle extends VerifyPinResult {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends VerifyPinResult {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Locked extends VerifyPinResult {
        public static final Locked INSTANCE = new Locked();

        public Locked() {
            super(null);
        }
    }

    public static final class Verified extends VerifyPinResult {
        public static final Verified INSTANCE = new Verified();

        public Verified() {
            super(null);
        }
    }

    public VerifyPinResult() {
    }

    /**
     * Overload taking a Kotlin DefaultConstructorMarker. It ignores the marker and delegates to
     * the no-argument constructor, which is why the subclasses pass null.
     */
    public VerifyPinResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
