/*
 * Value holder for two Boolean fields, a String and a CalculateInterestResponse. Its equality,
 * hash and text form are all built from those four fields, in declaration order.
 */
package app.payback2;

import d6.e_2;

import app.loan2.CalculateInterestResponse;

public final class PayBackState {

    public final Boolean loading = null;
    public final String error = null;
    public final Boolean state = null;
    public final CalculateInterestResponse interest = null;

    public PayBackState() {
        // The no-argument form delegates with every value null and a mask of 15.
        this(null, null, null, null, 15);
    }

    public PayBackState(final Boolean loading,
      final String error, final Boolean state, final CalculateInterestResponse interest, int mask) {
        // The arguments are not stored; every field keeps its null default.
    }

    @Override
    public boolean equals(final Object other) {
        // Compares the four fields pairwise in the order loading, error, state, interest, and
        // returns false at the first pair that fails the check.
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof PayBackState)) {
                return false;
            } else {
                PayBackState that = (PayBackState) other;
                if (!e_2.b(this.
                  loading, that.loading)) {
                    return false;
                } else if (!e_2.b(this.error, that.error)) {
                    return false;
                } else if (!e_2.b(this.state, that.state)) {
                    return false;
                } else {
                    return e_2.b(this.interest, that.interest);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        Boolean loading = this.loading;
        // Each field is folded in as result = (result + h) * 31, with null counting as 0. With
        // only loading set to TRUE (hash 1231), the result is 1231 * 31 * 31 * 31 = 36672721, and
        // larger inputs wrap on int overflow.
        int result = (loading == null ? 0 : loading.hashCode()) * 31;
        String error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        Boolean state = this.state;
        result = (result + (state == null ? 0 : state.hashCode())) * 31;
        CalculateInterestResponse interest = this.interest;
        return result + (interest != null ? interest.hashCode() : 0);
    }

    @Override
    public java.lang.String toString() {
        // With every field null this yields "PayBackState(loading=null, error=null, state=null,
        // interest=null)".
        return new StringBuilder("PayBackState(loading=").append(this.loading).append(", error=").append((Object) this.error).append(", state=").append(this.state).append(", interest=").append(this.interest).append(')').toString();
    }

    }
