/*
 * Handles the okay button of an alert dialog by always closing the dialog, and also closing the
 * invoice sheet when the alert is not cancellable.
 */
package app.invoice;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogOkClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final InvoiceEvent effect;
    public final InvoiceSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        // The event is cast to InvoiceEvent.Alert, so any other event type passed in would throw
        // ClassCastException on click.
        if (!((InvoiceEvent.Alert) effect).getCancellable()) {
            fragment.dismiss();
        }
        dialog.dismiss();
    }

    public DialogOkClickListener(AlertDialog dialog, InvoiceEvent effect, InvoiceSheetFragment fragment) {
        this.dialog = dialog;
        this.effect = effect;
        this.fragment = fragment;
    }
}
