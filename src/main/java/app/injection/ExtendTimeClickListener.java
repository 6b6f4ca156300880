/*
 * Keeps the session going when the user answers Yes in the timeout dialog that TimeoutObserver
 * shows.
 */
package app.injection;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.cashpally.MainActivity;
import com.miverix.cashpally.MainViewModel;

public final class ExtendTimeClickListener implements View.OnClickListener {

	public final MainActivity activity;

	public final AlertDialog dialog;

	public ExtendTimeClickListener(AlertDialog dialog, MainActivity mainActivity) {
		this.dialog = dialog;
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View view) {
		// The view model is read from the activity at click time rather than stored here, and the
		// dialog closes only after the timer restarts.
		MainViewModel viewModel = (MainViewModel) this.activity.viewModel.getValue();
		// Restarts the session countdown
		viewModel.sessionTimer.cancel();
		viewModel.sessionTimer.start();
		this.dialog.dismiss();
	}
}
