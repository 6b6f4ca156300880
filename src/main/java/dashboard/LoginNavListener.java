package dashboard;

import nav.NavHelper;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.h0_2;

import com.miverix.dashboard.DashboardFragment;

/**
 * Click handler holding the dialog and the dashboard fragment; both are fixed at construction.
 */
public final class LoginNavListener implements View.OnClickListener {
    public final b_2 dialog;
    public final  DashboardFragment fragment;
    public LoginNavListener(final b_2 dialog, final DashboardFragment fragment){
        this.dialog=dialog;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        NavHelper.findNavController(this.fragment).g(new h0_2(Uri.parse("cashpally://loginFragment"), null, null), null);
        // Dismissal follows the call with the login URI, so an exception there leaves the dialog
        // open.
        this.dialog.dismiss();
    }
}
