/*
 * Closes the invoice sheet and then its alert dialog when the clicked view is tapped, so one
 * button ends both the dialog and the sheet.
 */
package app.invoice;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final InvoiceSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
        dialog.dismiss();
    }

    public DialogDismissClickListener(AlertDialog dialog, InvoiceSheetFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
