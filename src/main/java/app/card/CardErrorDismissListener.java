/*
 * Closes the given AlertDialog when the view it is set on is clicked; CardResultCallback sets it
 * on the error dialog's Okay button before show().
 */
package app.card;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Okay button of the card checkout's error dialog: closes the dialog.
 */
public final class CardErrorDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CardErrorDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
