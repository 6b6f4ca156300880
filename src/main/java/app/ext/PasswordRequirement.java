/*
 * Models password-rule outcomes as a small family of subclasses: three variants that each carry
 * two boolean flags named after the other two categories, and a Valid singleton with no data.
 * Every subclass calls the base constructor with a null marker, and each flagged variant defines
 * value equality, hashing and a short text form over its own two flags only.
 */
package app.ext;

import collections.g_2;



public abstract class PasswordRequirement {

    /**
     * Flags are named uppercase and digits; what they signal is set by whoever builds the
     * instance.
     */
    public static final class SpecialChar extends PasswordRequirement {

        public final boolean uppercase;
        public final boolean digits;

        public SpecialChar(boolean uppercase, boolean digits) {
            super(null);
            this.uppercase = uppercase;
            this.digits = digits;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SpecialChar)) {
                return false;
            }
            SpecialChar specialChar = (SpecialChar) obj;
            // Instances of different variants never compare equal, even with the same flag values,
            // because of the instanceof check.
            return this.uppercase == specialChar.uppercase && this.digits == specialChar.digits;
        }

        @Override
        public int hashCode() {
            // Hash is first*31+second, so the four flag combinations map to 0, 1, 31 and 32;
            // uppercase=true, digits=false gives 31.
            int first = this.uppercase ? 1 : 0;
            int i = first * 31;
            int second = this.digits ? 1 : 0;
            return i + second;
        }

        @Override
        public String toString() {
            // Prints abbreviated keys, e.g. SpecialChar(u=true, d=false).
            StringBuilder builder = new StringBuilder("SpecialChar(u=");
            builder.append(this.uppercase);
            builder.append(", d=");
            return builder.append(this.digits).append(')').toString();
        }
    }

    public static final class Digits extends PasswordRequirement {

        public final boolean uppercase;

        public final boolean special;

        public Digits(boolean uppercase, boolean special) {
            super(null);
            this.uppercase = uppercase;
            this.special = special;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Digits)) {
                return false;
            }
            Digits digits = (Digits) obj;
            return this.uppercase == digits.uppercase && this.special == digits.special;
        }

        @Override
        public int hashCode() {
            // Same scheme as SpecialChar: uppercase=false, special=true gives 0*31+1 = 1.
            int first = this.uppercase ? 1 : 0;
            int i = first * 31;
            int second = this.special ? 1 : 0;
            return i + second;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Digits(u=");
            builder.append(this.uppercase);
            builder.append(", s=");
            return builder.append(this.special).append(')').toString();
        }
    }

    public static final class Uppercase extends PasswordRequirement {

        public final boolean digits;

        public final boolean special;

        public Uppercase(boolean digits, boolean special) {
            super(null);
            this.digits = digits;
            this.special = special;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Uppercase)) {
                return false;
            }
            Uppercase uppercase = (Uppercase) obj;
            return this.digits == uppercase.digits && this.special == uppercase.special;
        }

        @Override
        public int hashCode() {
            // digits weighs 31 and special 1, so both true gives 32.
            int first = this.digits ? 1 : 0;
            int i = first * 31;
            int second = this.special ? 1 : 0;
            return i + second;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Uppercase(d=");
            builder.append(this.digits);
            builder.append(", s=");
            return builder.append(this.special).append(')').toString();
        }
    }

    public static final class Valid extends PasswordRequirement {

        /**
         * Shared instance; Valid does not override equals, so a separately constructed Valid
         * compares unequal to it.
         */
        public static final Valid INSTANCE = new Valid();

        public Valid() {
            super(null);
        }
    }

    /**
     * Takes a marker it never uses; every subclass shown passes null.
     */
    public PasswordRequirement(g_2 constructorMarker) {
    }
}
