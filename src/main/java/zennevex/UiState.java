/*
 * A closed set of UI states. Error and Loading carry data and compare by value. Idle, Done and
 * Refreshed have no fields and no equals override, so they match only by identity, and each
 * exposes one INSTANCE singleton.
 */
package zennevex;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {
    public UiState() {
    }

    /**
     * The marker argument is ignored; every subclass passes null here, which only selects this
     * overload.
     */
    public UiState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Error extends UiState {
        public final String message;

        public Error(String message) {
            super(null);
            this.message = message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((Error) obj).message);
        }

        @Override
        public int hashCode() {
            // Hashes only the message, matching equals, which also compares only the message.
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Error(message=").append(this.message).append(')').toString();
        }
    }

    public static final class Idle extends UiState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends UiState {
        public final boolean show;
        public final boolean isLoanDetails;

        // Default-arguments form: bit 2 of the mask replaces isLoanDetails with false.
        public Loading(boolean show, boolean isLoanDetails, int mask) {
            super(null);
            // Only the value 2 is tested: Loading(true, true, 2) stores isLoanDetails false, while
            // a mask of 0 or 1 keeps the passed true.
            boolean loanDetails = (mask & 2) != 0 ? false : isLoanDetails;
            this.show = show;
            this.isLoanDetails = loanDetails;
        }

        public Loading(boolean show, boolean isLoanDetails) {
            super(null);
            this.show = show;
            this.isLoanDetails = isLoanDetails;
        }

        /** The loading indicator of an action, not of the loan details. */
        public Loading(boolean show) {
            this(show, false, 2);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) obj;
            if (this.show != loading.show) {
                return false;
            }
            return this.isLoanDetails == loading.isLoanDetails;
        }

        @Override
        public int hashCode() {
            // show weighs 31 and isLoanDetails weighs 1, so the four flag combinations hash to 0,
            // 1, 31 and 32, all distinct.
            int result = (this.show ? 1 : 0) * 31;
            return result + (this.isLoanDetails ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Loading(show=");
            builder.append(this.show);
            builder.append(", isLoanDetails=");
            return builder.append(this.isLoanDetails).append(')').toString();
        }
    }

    public static final class Done extends UiState {
        public static final Done INSTANCE = new Done();

        public Done() {
            super(null);
        }
    }

    /** The request's notification was marked read after vouching. */
    public static final class Refreshed extends UiState {
        public static final Refreshed INSTANCE = new Refreshed();

        public Refreshed() {
            super(null);
        }
    }
}
