/*
 * Confirm handler for removing a product. It launches a delete job for the captured product on the
 * shop view model, then dismisses the dialog.
 */
package app.util2;

import android.view.View;

import com.miverix.dashboard.shop.ShopFragment;
import com.miverix.dashboard.shop.ShopViewModel;

import viewmodel.ViewModelLauncher;
import models.Product;

public final class DeleteProductOnClick implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public final ShopFragment fragment;

    public final Product product;

    public DeleteProductOnClick(androidx.appcompat.app.AlertDialog dialog, ShopFragment fragment, Product product) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.product = product;
    }

    public final void onClick(View view) {
        ShopViewModel model = this.fragment.getViewModel();
        // The job is launched before the dialog is dismissed, so the delete request does not
        // depend on the dialog staying open.
        ViewModelLauncher.launch(model, false, new DeleteProductJob(model, this.product, null), 1);
        this.dialog.dismiss();
    }
}
