/*
 * Click listener for a dialog's confirm button: it starts a payment on the home fragment's view
 * model, then closes the dialog.
 */
package dashboard.home.state;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.home.new_home.NewHomeFragment;
import com.miverix.dashboard.home.new_home.NewHomeViewModel;

public final class DialogConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final NewHomeFragment homeFragment;

    public DialogConfirmListener(AlertDialog dialog, NewHomeFragment homeFragment) {
        this.dialog = dialog;
        this.homeFragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // RefreshLambda.b makes this same call with null and 1, so both paths start the payment
        // identically.
        NewHomeViewModel.startPaymentWithDefaults(homeFragment.getViewModel(), null, 1);
        dialog.dismiss();
    }
}
