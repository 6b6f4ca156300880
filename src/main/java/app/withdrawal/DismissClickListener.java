/*
 * Click listener that dismisses the alert dialog it was built with; the sheet attaches it to the
 * Okay button of its information dialog.
 */
package app.withdrawal;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
