/*
 * Closes the given AlertDialog when the attached view is clicked; PrepareLoanFragment uses it for
 * the confirmation dialog's Change button.
 */
package app.syvilio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
