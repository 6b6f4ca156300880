/*
 * Keeps the sheet it was created for. A click on any view carrying this listener calls dismiss on
 * that sheet.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The close button of a sheet: dismisses the sheet it was made for.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final DialogFragment sheet;

    public CloseClickListener(DialogFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
    }
}
