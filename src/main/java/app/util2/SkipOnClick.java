/*
 * Click listener that only dismisses the dialog it holds, with no navigation or background job.
 */
package app.util2;

import android.view.View;

public final class SkipOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public SkipOnClick(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
