/*
 * Immutable view-model state for the loan details sheet, holding a weekly rate as an
 * already-fetched string or null before any rate arrives. Equality, hashing and toString depend on
 * that one field alone, so re-emitting the same rate yields an equal state. The no-argument and
 * masked constructors both give a null rate.
 */
package loan.details;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * State for the loan details sheet; {@code weeklyRate} is optional.
 */
public final class LoanDetailsState  {
    public final String  weeklyRate;

    public LoanDetailsState(String  weeklyRate) {
        this.weeklyRate = weeklyRate;
    }
    public LoanDetailsState() {
        this(null);
    }

    // Default-arguments form: the rate always falls back to null.
    public LoanDetailsState(String  weeklyRate, int mask) {
        // The passed rate and the mask are ignored.
        this.weeklyRate = null;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoanDetailsState)) return false;

        LoanDetailsState that = (LoanDetailsState) other;
        if (!Intrinsics.areEqual(weeklyRate, that.weeklyRate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which matches equals treating two null rates as equal.
        return (weeklyRate == null) ? 0 : weeklyRate.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder("LoanDetailsViewModelState(weeklyRate=").append(weeklyRate).append(')').toString();
    }
}
