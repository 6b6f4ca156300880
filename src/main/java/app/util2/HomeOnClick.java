/*
 * Click listener that asks the shop fragment's view model to navigate along the shop-to-home
 * action, then dismisses the dialog it was given.
 */
package app.util2;

import android.view.View;

import com.miverix.cashpally.R;
import com.miverix.dashboard.shop.ShopFragment;

public final class HomeOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public final ShopFragment fragment;

    public HomeOnClick(androidx.appcompat.app.AlertDialog dialog, ShopFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.getViewModel().navigate(R.id.action_dashboard_shop_to_dashboard_home);
        this.dialog.dismiss();
    }
}
