/*
 * Click listener that only dismisses the AlertDialog it holds; LoanOptionClickListener attaches it
 * to the No button of the cancel dialog.
 */
package app.loans.current;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
