/*
 * An immutable snapshot of home screen data: the user id and token, the outstanding response, the
 * maximum loan response and the selected invoice. copy$default builds a changed copy, and equals,
 * hashCode and toString cover all four fields. Any field may be null.
 */
package app.dashboard.outstanding;

import java.util.Objects;

import d6.e_2;

import app.loan2.MaxLoanResponse;
import app.loan2.ResponseOutstanding;
import app.loan2.ResponsePullInvoice.Invoice;
import app.loan2.UserIdAndToken;

public final class HomeState {
	public final UserIdAndToken userAndToken;
	public final ResponseOutstanding outstanding;
	public final MaxLoanResponse maxLoan;
	public final Invoice invoice;
	public HomeState(UserIdAndToken userAndToken, ResponseOutstanding outstanding, MaxLoanResponse maxLoan, Invoice invoice) {
		this.userAndToken = userAndToken;
		this.outstanding = outstanding;
		this.maxLoan = maxLoan;
		this.invoice = invoice;
	}

	/**
	 * Each set bit keeps that field from homeState: 1 userAndToken, 2 outstanding, 4 maxLoan, 8
	 * invoice; a clear bit uses the argument. For example, mask 14 keeps the last three fields and
	 * replaces only userAndToken.
	 */
	public static HomeState copy$default(HomeState homeState, UserIdAndToken userAndToken, ResponseOutstanding outstanding, MaxLoanResponse maxLoan, Invoice invoice, int mask) {
		if((mask & 1) != 0) {
			userAndToken = homeState.userAndToken;
		}
		if((mask & 2) != 0) {
			outstanding = homeState.outstanding;
		}
		if((mask & 4) != 0) {
			maxLoan = homeState.maxLoan;
		}
		if((mask & 8) != 0) {
			invoice = homeState.invoice;
		}
		// With mask 0 no field of homeState is read, so this is where a null homeState gets
		// rejected.
		Objects.requireNonNull(homeState);
		return new HomeState(userAndToken, outstanding, maxLoan, invoice);
	}
  /**
   * Ignores all of its arguments, mask included, and sets every field to null.
   */
  public HomeState(UserIdAndToken userAndToken, ResponseOutstanding outstanding, MaxLoanResponse maxLoan, Invoice invoice, int mask) {
    this.userAndToken = null;
    this.outstanding = null;
    this.maxLoan = null;
    this.invoice = null;
  }
	public HomeState() {
		// Produces a state with all four fields null.
		this(null, null, null, null, 0xf);
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof HomeState)) {
			return false;
		}
    HomeState homeState = (HomeState)other;
    if(!e_2.b(userAndToken, homeState.userAndToken)) return false;
    if(!e_2.b(outstanding, homeState.outstanding)) return false;
    if(!e_2.b(maxLoan, homeState.maxLoan)) return false;
    if(!e_2.b(invoice, homeState.invoice)) return false;
		return true;
	}
	@Override
	public int hashCode() {
		int userAndToken = this.userAndToken == null ? 0 : this.userAndToken.hashCode();
		// Combines the four field hashes with multiplier 31, counting null as 0; for example, the
		// all-null state hashes to 0.
		return (((userAndToken * 31 + (outstanding == null ? 0 : outstanding.hashCode())) * 31 + (maxLoan == null ? 0 : maxLoan.hashCode())) * 31 + (invoice == null ? 0 : invoice.hashCode()));
	}
	@Override
	public String toString() {
		return new StringBuilder("HomeState(userAndToken=").append(userAndToken).append(", outstanding=").append(outstanding).append(", maxLoan=").append(maxLoan).append(", invoice=").append(invoice).append(')').toString();
	}
}
