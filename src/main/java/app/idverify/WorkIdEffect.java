/*
 * One-shot events that a WorkIdViewModel sends to WorkIdFragment: show a toast message, show or
 * hide the loading sheet, or report that the upload finished. The fragment tells them apart with
 * instanceof and reacts to each one as it arrives.
 */
package app.idverify;

import java.util.Objects;

public abstract class WorkIdEffect {
    public WorkIdEffect() {
    }

    public static final class Toast extends WorkIdEffect {
        public final String message;

        public Toast(String message) {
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

    public static final class Loading extends WorkIdEffect {
        public final boolean show;

        public Loading(boolean show) {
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
            // Two Loading values are equal exactly when show matches, so true hashes to 1 and
            // false to 0.
            return show ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(show=" + show + ')';
        }
    }

    public static final class WorkIdDoneEffect extends WorkIdEffect {
        /**
         * Carries no data and keeps identity equality. The fragment checks it only by type, so
         * INSTANCE or any new instance triggers the same finish path.
         */
        public static final WorkIdDoneEffect INSTANCE = new WorkIdDoneEffect();

        public WorkIdDoneEffect() {
        }
    }
}
