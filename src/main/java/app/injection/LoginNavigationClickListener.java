/*
 * Sends the user to the login screen when they answer No in the timeout dialog, then closes the
 * dialog.
 */
package app.injection;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.miverix.cashpally.MainActivity;

public final class LoginNavigationClickListener implements View.OnClickListener {

	public final MainActivity activity;

	public final AlertDialog dialog;

	public LoginNavigationClickListener(AlertDialog dialog, MainActivity mainActivity) {
		this.dialog = dialog;
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View view) {
		NavController navController = this.activity.navController;
		// A missing NavController ends the click in an exception, before any navigation or
		// dismissal.
		if (navController == null) {
			d6.e_2.s("navController");
			throw null;
		}
		Uri uri = Uri.parse("exampleapp://loginFragment");
		// The options are built anew from the activity's builder on each click and passed along
		// with the deep link URI.
		NavOptions navOptions = this.activity.navOptionsBuilder.build();
		navController.navigate(uri, navOptions);
		this.dialog.dismiss();
	}
}
