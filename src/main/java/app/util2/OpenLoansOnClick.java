/*
 * Click listener that leaves the shop for the loans screen with an argument bundle, then dismisses
 * the dialog.
 */
package app.util2;

import android.os.Bundle;
import android.view.View;

import com.miverix.cashpally.R;
import com.miverix.dashboard.shop.ShopFragment;

import app.ui.RegistrationViewModel;

public final class OpenLoansOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public final ShopFragment fragment;

    public OpenLoansOnClick(androidx.appcompat.app.AlertDialog dialog, ShopFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        RegistrationViewModel viewModel = this.fragment.getViewModel();
        Bundle bundle = new Bundle();
        // The key is stored with a null value, so it is present in the bundle and reading it
        // returns null.
        bundle.putString("Invoice_no", null);
        viewModel.navigateWithArgs(R.id.action_dashboard_shop_to_dashboard_loans, bundle);
        this.dialog.dismiss();
    }
}
