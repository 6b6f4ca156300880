/*
 * Click handler that closes the confirm sheet and then the given AlertDialog. Both references must
 * be non-null, or the click throws before the dialog closes.
 */
package loan.confirm;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ConfirmLoanSheet sheet;

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
        dialog.dismiss();
    }

    public DismissClickListener(androidx.appcompat.app.AlertDialog dialog, ConfirmLoanSheet sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }
}
