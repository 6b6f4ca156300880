/*
 * Serves the main activity in two roles. As an observer of a Boolean value, it shows a Timeout
 * dialog when the value is true and the dashboard is showing; the dialog's Yes button restarts the
 * session timer and its No button goes to login. As a success listener for AppUpdateInfo, it
 * records the available version and may start the in-app update flow.
 */
package app.injection;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.card.MaterialCardView;
import com.miverix.cashpally.MainActivity;
import com.miverix.cashpally.R;

import app.onboarding.YesNoDialogBinding;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class TimeoutObserver implements Observer, OnSuccessListener {

	public final MainActivity activity;

	public TimeoutObserver(final MainActivity activity, int variant) {
		this.activity = activity;
	}

	@Override
	public void onChanged(final Object obj) {
		MainActivity activity = this.activity;
		Boolean timedOut = (Boolean) obj;
		// Only prompts while the dashboard is the current destination
		if (timedOut && activity.currentDestinationId == R.id.dashboard_fragment) {
			AlertDialog dialog = new AlertDialog.Builder(activity).create();
			YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(activity));
			binding.titleText.setText("Timeout");
			binding.contentText.setText("Do you still want more time?");
			// The dialog is not cancelable, so the user must pick Yes or No. The transparent
			// window background leaves only the card visible.
			dialog.setCancelable(false);
			Window window = dialog.getWindow();
			window.setBackgroundDrawable(new ColorDrawable(0));
			dialog.setView((MaterialCardView) binding.rootView);
			((TextView) binding.yesButton).setOnClickListener(new ExtendTimeClickListener(dialog, activity));
			((TextView) binding.noButton).setOnClickListener(new LoginNavigationClickListener(dialog, activity));
			dialog.show();
		}
	}

	@Override
	public void onSuccess(Object obj) {
		MainActivity activity = this.activity;
		AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
		// The version code is stored even when no update is started.
		activity.updateAttemptCount = updateInfo.availableVersionCode();
		// The flow starts only when the availability code is 2 and type 1 is allowed. Its result
		// comes back to the activity under UPDATE_REQUEST_CODE.
		if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
			try {
				((AppUpdateManager) activity.appUpdateManagerLazy.getValue()).startUpdateFlowForResult(updateInfo, 1, activity, activity.UPDATE_REQUEST_CODE);
			} catch (android.content.IntentSender.SendIntentException e) {
				// The update screen could not be started; the app goes on.
			}
		}
	}
}
