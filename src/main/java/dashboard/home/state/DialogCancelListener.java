package dashboard.home.state;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * Only closes the dialog; it triggers no other action.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final b_2 dialog;

    public DialogCancelListener(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
