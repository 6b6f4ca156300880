/*
 * Closes the fee confirmation dialog without starting a payment; DialogClickListener attaches it
 * to the No button.
 */
package app.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class NoClickListener implements View.OnClickListener {

	public final AlertDialog dialog;

	public NoClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
