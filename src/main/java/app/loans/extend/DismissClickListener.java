/*
 * Closes the given dialog on click; ShowConfirmDialog uses it for the Change button, so the user
 * returns to the sheet and can pick another date.
 */
package app.loans.extend;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
