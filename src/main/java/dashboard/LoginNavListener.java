/*
 * Click handler with the same behaviour as LoginNavAltListener: it deep-links the dashboard to the
 * login screen and then closes the dialog.
 */
package dashboard;

import app.model.NavHelper;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.DashboardFragment;

public final class LoginNavListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final  DashboardFragment fragment;
    public LoginNavListener(final AlertDialog dialog, final DashboardFragment fragment){
        this.dialog=dialog;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        // The dialog is dismissed only after the navigate call returns; if navigate throws, the
        // dialog stays open.
        NavHelper.findNavController(this.fragment).navigate(Uri.parse("cashpally://loginFragment"), null);
        this.dialog.dismiss();
    }
}
