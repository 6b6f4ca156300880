/*
 * Click listener that closes the AlertDialog it was given whenever the view it is set on is
 * tapped.
 */
package app.payback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
