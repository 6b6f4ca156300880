/*
 * Reports cancellation of a dialog by passing the shared SheetEvent.Dismissed instance to a stored
 * callback; both switch branches take the same steps.
 */
package app.ext;

import android.content.DialogInterface;

import d6.e_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DismissListener implements DialogInterface.OnCancelListener {

    // Selects the variant; every variant reports a dismissal.
    public final int type;

    public final Function1 action;

    /**
     * Android calls this only when the dialog is cancelled, for example by back press or an
     * outside touch, not on every dismiss.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                Function1<SheetEvent, Unit> callback = this.action;
                e_2.k(callback, "$action");
                callback.invoke(SheetEvent.Dismissed.INSTANCE);
                return;
            default:
                Function1<SheetEvent, Unit> callback2 = this.action;
                e_2.k(callback2, "$action");
                callback2.invoke(SheetEvent.Dismissed.INSTANCE);
                return;
        }
    }

    public DismissListener(Function1 action, int type) {
        this.type = type;
        this.action = action;
    }
}
