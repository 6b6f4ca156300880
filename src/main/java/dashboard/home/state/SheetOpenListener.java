/*
 * Click listener that opens the onboarding sheet over the home fragment and then closes the
 * current dialog.
 */
package dashboard.home.state;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.miverix.dashboard.home.new_home.NewHomeFragment;

import onboard.OnBoardSheet;

public final class SheetOpenListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final NewHomeFragment homeFragment;

    public SheetOpenListener(AlertDialog dialog, NewHomeFragment homeFragment) {
        this.dialog = dialog;
        this.homeFragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnBoardSheet sheet = new OnBoardSheet();
        // The sheet receives true and a ToggleLambda, so the callback it invokes reloads the view
        // model. The sheet uses the child fragment manager, so it is tied to the home fragment
        // rather than the activity.
        sheet.configure(true, new ToggleLambda(homeFragment));
        FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
        sheet.open(childFragmentManager);
        dialog.dismiss();
    }
}
