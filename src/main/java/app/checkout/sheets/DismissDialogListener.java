/*
 * No-button handler for the confirmation dialog; it closes the dialog and leaves the sheet and its
 * fields untouched.
 */
package app.checkout.sheets;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
