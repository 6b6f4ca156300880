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

/**
 * Observer callbacks show the timeout prompt. onSuccess handles an update result.
 */
public final class TimeoutObserver implements Observer, t6.b_2 {

	public final MainActivity activity;

	public TimeoutObserver(final MainActivity activity, int variant) {
		this.activity = activity;
	}

	@Override
	public void onChanged(final Object obj) {
		MainActivity activity = this.activity;
		// A null value throws NullPointerException when it is unboxed below.
		Boolean timedOut = (Boolean) obj;
		// Only prompts while the dashboard is the current destination
		if (timedOut && activity.currentDestinationId == R.id.dashboard_fragment) {
			AlertDialog dialog = new AlertDialog.Builder(activity).a();
			YesNoDialogBinding binding = YesNoDialogBinding.inflate(LayoutInflater.from(activity));
			binding.title.setText("Timeout");
			binding.message.setText("Do you still want more time?");
			// Not cancelable, so the user must pick Yes (more time) or No (go to login).
			dialog.setCancelable(false);
			Window window = dialog.getWindow();
			// Transparent background, so only the card's own shape shows.
			window.setBackgroundDrawable(new ColorDrawable(0));
			dialog.e((MaterialCardView) binding.root);
			((TextView) binding.yesButton).setOnClickListener(new ExtendTimeClickListener(dialog, activity));
			((TextView) binding.noButton).setOnClickListener(new LoginNavigationClickListener(dialog, activity));
			dialog.show();
		}
	}

	@Override
	public void onSuccess(Object obj) {
		MainActivity activity = this.activity;
		k6.a_2 updateInfo = (k6.a_2) obj;
		// The id is stored before the check, so it is kept even when no update flow starts.
		activity.appUpdateId = updateInfo.a;
		if (updateInfo.b == 2 && updateInfo.a(k6.c_2.c(1)) != null) {
			((k6.b_2) activity.appUpdateManagerLazy.getValue()).b(updateInfo, 1, activity, activity.updateRequestCode);
		}
	}
}
