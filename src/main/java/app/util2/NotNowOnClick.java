/*
 * Click handler that only closes its dialog. It holds nothing but that dialog and starts no
 * navigation or job.
 */
package app.util2;

import android.view.View;

public final class NotNowOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public NotNowOnClick(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
