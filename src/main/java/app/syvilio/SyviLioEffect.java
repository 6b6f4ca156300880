/*
 * Side effects the loan view model sends to the preparation sheet: Loading toggles the loading
 * sheet and Toast carries a message to show. Each subclass has value equality on its single field.
 */
package app.syvilio;

import kotlin.jvm.internal.Intrinsics;

public abstract class SyviLioEffect {
    public SyviLioEffect() {}

    public static final class Loading extends SyviLioEffect {
        public final boolean show;

        public Loading(boolean show) {
            this.show = show;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Loading)) return false;
            Loading other = (Loading) obj;
            // Two Loading values are equal when their show flags match; hashCode maps true to 1
            // and false to 0 to stay consistent with this.
            return show == other.show;
        }

        @Override
        public int hashCode() {
            return show ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(show=" + show + ')';
        }
    }

    public static final class Toast extends SyviLioEffect {
        public final String message;

        public Toast(String message) {
            // Rejects a null message with a NullPointerException, so equals and hashCode below can
            // use the message directly.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Toast)) return false;
            Toast other = (Toast) obj;
            return Intrinsics.areEqual(this.message, other.message);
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
}
