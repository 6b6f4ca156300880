/*
 * Click handler that only dismisses the AlertDialog it was built with, and does nothing else.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements android.view.View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
