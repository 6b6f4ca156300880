/*
 * Dismisses the held alert dialog on every click and keeps no other state.
 */
package app.util2;

import android.view.View;

public final class CloseOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public CloseOnClick(androidx.appcompat.app.AlertDialog d) { dialog = d; }
    @Override public void onClick(View v) { dialog.dismiss(); }
}
