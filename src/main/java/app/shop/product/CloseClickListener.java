/*
 * Click handler that dismisses its dialog and nothing else. It is the No button of the
 * done-editing confirmation.
 */
package app.shop.product;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CloseClickListener implements View.OnClickListener {
    public final AlertDialog dialog;


    public CloseClickListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }

}
