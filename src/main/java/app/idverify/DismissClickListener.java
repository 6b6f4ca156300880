/*
 * Closes the alert dialog it was given whenever the view it is attached to is clicked;
 * SelfieSheetFragment uses it for the okay button.
 */
package app.idverify;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	public DismissClickListener(AlertDialog alertDialog) {
		this.dialog = alertDialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
