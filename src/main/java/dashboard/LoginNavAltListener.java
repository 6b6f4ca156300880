/*
 * Click handler for a dialog button that moves from the dashboard fragment to the login screen
 * through a deep-link URI and then closes the dialog.
 */
package dashboard;

import app.model.NavHelper;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.DashboardFragment;

public final class LoginNavAltListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final  DashboardFragment fragment;
    public LoginNavAltListener(final AlertDialog dialog, final DashboardFragment fragment){
        this.dialog=dialog;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        // Navigates by URI with no options argument; the dialog is dismissed only after the
        // navigate call returns.
        NavHelper.findNavController(this.fragment).navigate(Uri.parse("cashpally://loginFragment"), null);
        this.dialog.dismiss();
    }
}
