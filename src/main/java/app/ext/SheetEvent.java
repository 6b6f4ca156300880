/*
 * Events a sheet reports to its callback: Dismissed, a shared data-less instance, and
 * DateSelected, which carries a formatted date string and the same date as milliseconds.
 * DatePickerListener and DismissListener create these.
 */
package app.ext;

import collections.g_2;

import d6.e_2;

public abstract class SheetEvent {

    public static final class Dismissed extends SheetEvent {

        public static final Dismissed INSTANCE = new Dismissed();

        public Dismissed() {
            super(null);
        }
    }

    public static final class DateSelected extends SheetEvent {

        public final String date;

        public final long mili;

        public DateSelected(String date, long mili) {
            super(null);
            this.date = date;
            this.mili = mili;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DateSelected)) {
                return false;
            }
            DateSelected dateSelected = (DateSelected) obj;
            // Both the text and the millisecond value must match.
            return e_2.b(this.date, dateSelected.date) && this.mili == dateSelected.mili;
        }

        @Override
        public int hashCode() {
            int hashCode = this.date.hashCode() * 31;
            long value = this.mili;
            // Folds the long as Long.hashCode does: mili=1 gives 1, added to date.hashCode()*31.
            return ((int) (value ^ (value >>> 32))) + hashCode;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Selected(date=");
            builder.append(this.date);
            builder.append(", mili=");
            builder.append(this.mili);
            builder.append(')');
            return builder.toString();
        }
    }

    public SheetEvent() {
    }

    /**
     * Both constructors do nothing; the subclasses use the marker form with null.
     */
    public SheetEvent(g_2 constructorMarker) {
    }
}
