/*
 * Click handler shared by both ConfirmSheet buttons; the index chosen at construction decides what
 * a click does.
 */
package app.sheet;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {

    public final int index;
    public final ConfirmSheet owner;

    public SheetClickListener(ConfirmSheet confirmSheet, int index) {
        this.index = index;
        owner = confirmSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Confirm runs the callback before dismissing. Every other index, as used for cancel,
            // only dismisses.
            case 0: {
                ConfirmSheet confirmSheet = this.owner;
                confirmSheet.onConfirm.invoke();
                confirmSheet.dismiss();
                return;
            }
            default: {
                ConfirmSheet confirmSheet = this.owner;
                confirmSheet.dismiss();
                return;
            }
        }
    }
}
