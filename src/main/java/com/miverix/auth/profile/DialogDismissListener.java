/*
 * Click listener that dismisses the AlertDialog it was constructed with; the under-age alerts
 * attach it to their OK button.
 */
package com.miverix.auth.profile;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
	public final AlertDialog dialog;
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
	
	public DialogDismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
}
