/*
 * Click listener that reloads the home fragment's view model and then closes the dialog it was
 * built with.
 */
package dashboard.home.state;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

public final class DialogToggleListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final NewHomeFragment homeFragment;

    public DialogToggleListener(AlertDialog dialog, NewHomeFragment homeFragment) {
        this.dialog = dialog;
        this.homeFragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // ToggleLambda makes this same reload call, so the dialog button and the onboarding sheet
        // callback refresh the screen the same way.
        homeFragment.getViewModel().reload();
        dialog.dismiss();
    }
}
