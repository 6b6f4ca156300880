package dashboard;

import nav.NavHelper;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.h0_2;

import com.miverix.dashboard.DashboardFragment;

/**
 * Same behaviour as LoginNavListener: the call with the login URI first, then dismissal of the
 * dialog.
 */
public final class LoginNavAltListener implements View.OnClickListener {
    public final b_2 dialog;
    public final  DashboardFragment fragment;
    public LoginNavAltListener(final b_2 dialog, final DashboardFragment fragment){
        this.dialog=dialog;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        NavHelper.findNavController(this.fragment).g(new h0_2(Uri.parse("cashpally://loginFragment"), null, null), null);
        this.dialog.dismiss();
    }
}
