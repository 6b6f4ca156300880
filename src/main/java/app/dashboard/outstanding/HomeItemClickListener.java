/*
 * A click listener bound to one invoice row; it selects that invoice's receipt number on the
 * fragment's view model.
 */
package app.dashboard.outstanding;

import android.view.View;

import com.miverix.dashboard.home.HomeFragment;

import app.loan2.ResponsePullInvoice.Invoice;

public final class HomeItemClickListener implements View.OnClickListener {
	public final int actionId;
	public final HomeFragment fragment;
  public final Invoice item;
	public HomeItemClickListener(HomeFragment fragment, Invoice item, int actionId) {
		this.actionId = actionId;
		this.fragment = fragment;
    this.item = item;
	}
	@Override
	public final void onClick(View view) {
		// Every actionId, 0 included, selects the same receipt number, so the id has no effect
		// here.
		switch(actionId) {
		case 0:
			this.fragment.getViewModel().selectInvoice(this.item.getReceiptNo());
			break;
		default:
			this.fragment.getViewModel().selectInvoice(this.item.getReceiptNo());
			break;
		}
	}
}
