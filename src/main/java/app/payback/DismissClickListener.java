/*
 * Closes the given AlertDialog on click and does nothing else. PaymentClickListener sets it on the
 * No button.
 */
package app.payback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
