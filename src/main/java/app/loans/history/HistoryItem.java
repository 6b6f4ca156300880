/*
 * Rows of the loan history list: date headers and loan entries. Each row carries a key string that
 * the adapter's diff callback uses to match old and new rows, while equals compares only the
 * payload. A DateItem's key is its time and a LoanItem's key is the loan's created date.
 */
package app.loans.history;


import collections.ConstructorMarker;
import app.loan2.CurrentLoanResponse;
import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryItem {
    /**
     * Used only for identity in diffing; two loans with the same created date share a key and are
     * matched as the same row.
     */
    public final String key;

    public HistoryItem(String key, ConstructorMarker marker) {
        this.key = key;
    }

    public static final class DateItem extends HistoryItem {
        public final String time;

        public DateItem(String time) {
            // The key is assigned by the super call before the null check on time runs.
            super(time, null);
            Intrinsics.checkNotNullParameter(time, "time");
            this.time = time;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HistoryItem.DateItem)) {
                return false;
            }
            HistoryItem.DateItem other = (HistoryItem.DateItem) o;
            // Only time is compared, since the key always equals time for this class.
            if (!Intrinsics.areEqual(time, other.time)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same field that equals compares, so equal items hash alike.
            return time.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Date(time=").append(time).append(')').toString();
        }
    }

    public static final class LoanItem extends HistoryItem {
        public final CurrentLoanResponse.LoanDetails loan;

        public LoanItem(CurrentLoanResponse.LoanDetails loan) {
            // A null loan fails at the getCreatedDate call, before the parameter check below is
            // reached.
            super(loan.getCreatedDate(), null);
            Intrinsics.checkNotNullParameter(loan, "loan");
            this.loan = loan;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HistoryItem.LoanItem)) {
                return false;
            }
            HistoryItem.LoanItem other = (HistoryItem.LoanItem) o;
            // Delegates to the loan details' own equals, which drives the adapter's contents
            // check.
            if (!Intrinsics.areEqual(loan, other.loan)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return loan.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Requests(loan=").append(loan).append(')').toString();
        }
    }
}
