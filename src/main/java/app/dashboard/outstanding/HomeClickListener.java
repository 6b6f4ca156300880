/*
 * A single click listener serves several home screen buttons, and actionId fixes the action at
 * construction. Ids 0, 2 and any unknown id call selectInvoice(null). Ids 1 and 3 navigate to the
 * requests destination. Id 4 starts a UserDetailsLaunchBlock on the view model through
 * ViewModelLauncher, using the fragment's profile.
 */
package app.dashboard.outstanding;

import android.view.View;

import com.miverix.cashpally.R;
import com.miverix.dashboard.home.HomeFragment;
import com.miverix.dashboard.home.HomeViewModel;

import d6.e_2;

import viewmodel.ViewModelLauncher;

import app.loan2.UserIdAndToken;

public final class HomeClickListener implements View.OnClickListener {
	public final int actionId;
	public final HomeFragment fragment;
	public HomeClickListener(HomeFragment fragment, int actionId) {
		this.actionId = actionId;
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
		switch(actionId) {
		case 0:
			this.fragment.getViewModel().selectInvoice(null);
			break;
		case 1:
			this.fragment.getViewModel().navigate(R.id.action_dashboard_home_to_dashboard_requests);
			break;
		case 2:
			this.fragment.getViewModel().selectInvoice(null);
			break;
		case 3:
			this.fragment.getViewModel().navigate(R.id.action_dashboard_home_to_dashboard_requests);
			break;
		case 4: {
			HomeViewModel model = this.fragment.getViewModel();
			UserIdAndToken userDetails = this.fragment.profile;
			// With no profile loaded, the click fails: e_2.s is called with the field name, and if
			// it returns, throw null raises a NullPointerException.
			if (userDetails == null) {
				e_2.s("userDetails");
				throw null;
			}
			ViewModelLauncher.launch(model, false, new UserDetailsLaunchBlock(model, userDetails, null), 1);
			break;
		}
		default:
			this.fragment.getViewModel().selectInvoice(null);
			break;
		}
	}
}
