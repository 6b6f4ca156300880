/*
 * Dismisses the stored alert dialog on click; the sheet attaches it to the okay button of the
 * 100,000 limit alert.
 */
package app.invoice;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
    }
}
