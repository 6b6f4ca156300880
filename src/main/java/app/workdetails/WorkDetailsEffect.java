/*
 * One-off effects that WorkDetailsFragment reacts to. Loading shows or hides the loading sheet,
 * Toast shows a message, Dismissed closes the sheet and fires its callback, and Validation flags a
 * required field by number. Each subclass passes null to the marker constructor, which only chains
 * to the no-arg one.
 */
package app.workdetails;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class WorkDetailsEffect {

    public static final class Dismissed extends WorkDetailsEffect {
        /**
         * Shared singleton that keeps identity equality. The fragment matches it with instanceof,
         * so a separately built instance would be handled the same way.
         */
        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {
            super(null);
        }
    }

    public static final class Loading extends WorkDetailsEffect {
        public final boolean show;

        public Loading(boolean z) {
            super(null);
            this.show = z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return this.show == ((Loading) obj).show;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0.
            boolean z = this.show;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder a2 = new StringBuilder("Loading(show=");
            a2.append(this.show);
            a2.append(')');
            return a2.toString();
        }
    }

    public static final class Toast extends WorkDetailsEffect {
        public final String message;

        public Toast(String str) {
            super(null);
            // A null message is rejected with an exception, which lets hashCode call
            // message.hashCode without a null check.
            Intrinsics.checkNotNullParameter(str, "message");
            this.message = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Toast)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((Toast) obj).message);
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder a2 = new StringBuilder("Toast(message=");
            a2.append(this.message);
            a2.append(')');
            return a2.toString();
        }
    }

    public static final class Validation extends WorkDetailsEffect {
        /**
         * In the fragment, 1 marks the employer field, 2 the work address and 3 the job title; any
         * other value is ignored there.
         */
        public final int which;

        public Validation(int i2) {
            super(null);
            this.which = i2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Validation)) {
                return false;
            }
            return this.which == ((Validation) obj).which;
        }

        @Override
        public int hashCode() {
            // The number itself serves as the hash, consistent with equals comparing only which.
            return this.which;
        }

        @Override
        public String toString() {
            StringBuilder a2 = new StringBuilder("Validation(which=");
            a2.append(this.which);
            a2.append(')');
            return a2.toString();
        }
    }

    public WorkDetailsEffect() {
    }

    /**
     * Subclasses pass null here; the marker carries no data.
     */
    public WorkDetailsEffect(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
