package app.ext;

import android.content.DialogInterface;

import d6.e_2;

import hc.i_2;

import sc.l_2;

/**
 * Turns a dialog cancel into SheetEvent.Dismissed for the callback.
 */
public final class DismissListener implements DialogInterface.OnCancelListener {

    // Selects the variant; every variant reports a dismissal.
    public final int type;

    public final l_2 action;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                l_2<SheetEvent, i_2> callback = this.action;
                e_2.k(callback, "$action");
                callback.n(SheetEvent.Dismissed.INSTANCE);
                return;
            default:
                l_2<SheetEvent, i_2> callback2 = this.action;
                e_2.k(callback2, "$action");
                callback2.n(SheetEvent.Dismissed.INSTANCE);
                return;
        }
    }

    /**
     * Takes the action first and the type second; DatePickerListener puts the picker between them.
     */
    public DismissListener(l_2 action, int type) {
        this.type = type;
        this.action = action;
    }
}
