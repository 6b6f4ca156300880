/*
 * Same steps as HomeOnClick: on click it navigates along the shop-to-home action through the
 * fragment's view model, then dismisses the dialog, in that order.
 */
package app.util2;

import android.view.View;

import com.miverix.cashpally.R;
import com.miverix.dashboard.shop.ShopFragment;

public final class NavigateHomeOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ShopFragment fragment;

    public NavigateHomeOnClick(androidx.appcompat.app.AlertDialog dialog, ShopFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().navigate(R.id.action_dashboard_shop_to_dashboard_home);
        this.dialog.dismiss();
    }
}
