/*
 * One-off events handled by the sheet's effect handler. Loading switches the loading sheet, Toast2
 * carries a message for the information dialog, and WithdrawalDone reports a finished withdrawal.
 * Each subclass compares and hashes by its single field, so two effects of the same type with
 * equal values are equal.
 */
package app.withdrawal;

import kotlin.jvm.internal.Intrinsics;

public abstract class WithdrawalEffect {

    public static final class Loading extends WithdrawalEffect {
        /**
         * Passed unchanged to the sheet's showLoadingSheet.
         */
        public final boolean show;

        public Loading(boolean show) { this.show = show; }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading other = (Loading) o;
            return this.show == other.show;
        }

        public int hashCode() {
            // The hash is 1 for true and 0 for false, matching equals on show.
            int result = show ? 1 : 0;
            return result;
        }

        public String toString() {
            return "Loading(show=" + show + ')';
        }
    }

    public static final class WithdrawalDone extends WithdrawalEffect {
        /**
         * The sheet does not read this message; it only reacts to the effect's type.
         */
        public final String message;

        public WithdrawalDone(String message) { this.message = message; }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof WithdrawalDone)) return false;
            WithdrawalDone other = (WithdrawalDone) o;
            if (!Intrinsics.areEqual(message, other.message)) return false;
            return true;
        }

        public int hashCode() {
            int result = message.hashCode();
            return result;
        }

        public String toString() {
            return "WithdrawalDone(message=" + message + ')';
        }
    }

    public static final class Toast2 extends WithdrawalEffect {
        /**
         * Becomes the content text of the dialog titled Information.
         */
        public final String message;

        public Toast2(String message) { this.message = message; }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Toast2)) return false;
            Toast2 other = (Toast2) o;
            if (!Intrinsics.areEqual(message, other.message)) return false;
            return true;
        }

        public int hashCode() {
            int result = message.hashCode();
            return result;
        }

        public String toString() {
            return "Toast(message=" + message + ')';
        }
    }
}
