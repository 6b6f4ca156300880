/*
 * Holds the extend-loan confirmation state. It compares and hashes by all three fields through
 * Objects.equals and Objects.hash, so two states with the same nulls are equal.
 */
package app.loan.extend;

import java.util.Objects;

/**
 * State of the extend-loan confirmation: loading, the error to show and whether the extension went
 * through. Each may be null.
 */
public final class ExtendLoanConfirmState {
    public final Boolean loading;
    public final String error;
    public final Boolean state;

    public ExtendLoanConfirmState(Boolean loading, String error, Boolean state) {
        this.loading = loading;
        this.error = error;
        this.state = state;
    }

    /** Default-arguments constructor: bits 1, 2 and 4 of mask leave loading, error and state null. */
    public ExtendLoanConfirmState(Boolean loading, String error, Boolean state, int mask) {
        // Example: mask 5 has bits 1 and 4 set, so loading and state become null whatever was
        // passed and only error is kept; mask 0 keeps all three.
        this((mask & 1) != 0 ? null : loading, (mask & 2) != 0 ? null : error, (mask & 4) != 0 ? null : state);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so instanceof matches only this exact type.
        if (!(o instanceof ExtendLoanConfirmState)) return false;
        ExtendLoanConfirmState that = (ExtendLoanConfirmState) o;
        return Objects.equals(loading, that.loading) && Objects.equals(error, that.error) && Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loading, error, state);
    }

    @Override
    public String toString() {
        return "ExtendLoanConfirmState(loading=" + loading + ", error=" + error + ", state=" + state + ')';
    }
}
