/*
 * Models one-off UI effects for the loan details sheet as a closed set of value types: a toast
 * message, or a change in whether loading is shown. Each subclass compares by its single field, so
 * two effects with equal fields count as equal.
 */
package loan.details;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoanDetailsEffect {


    public LoanDetailsEffect() {}
    /**
     * Subclasses call this with null; it only forwards to the no-argument constructor.
     */
    public /* synthetic */ LoanDetailsEffect(DefaultConstructorMarker marker) { this(); }

    public static final class Toast extends LoanDetailsEffect {
        public final String  message;

        public Toast(String  message) {
            super(null);
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Toast)) return false;

            Toast that = (Toast) other;
            // Intrinsics.areEqual compares with equals and treats two null messages as equal.
            if (!Intrinsics.areEqual(message, that.message)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return new StringBuilder("Toast(message=").append(message).append(')').toString();
        }
    }

    public static final class Loading extends LoanDetailsEffect {
        public final boolean show;

        public Loading(boolean show) {
            super(null);
            this.show = show;
        }

        @Override
        public boolean equals(Object other) {

            if (this == other) return true;
            if (!(other instanceof Loading)) return false;

            Loading that = (Loading) other;
            // Equality depends only on the flag, so Loading(true) equals any other Loading(true).
            if (show != that.show) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, which keeps it consistent with equals.
            int result = (show) ? 1 : 0;
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return new StringBuilder("Loading(show=").append(show).append(')').toString();
        }
    }
}
