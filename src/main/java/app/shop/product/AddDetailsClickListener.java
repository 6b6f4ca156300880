/*
 * Handles the Yes button of the add-to-cart confirmation. It reads the title and details inputs
 * from the fragment's binding, copies the fragment's current product with that text, starts the
 * add-product job on the fragment's view model, and closes the dialog.
 */
package app.shop.product;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.miverix.dashboard.shop.pull_and_review.ProductPullAndReviewFragment;
import com.miverix.dashboard.shop.pull_and_review.ProductViewModel;

import kotlin.jvm.internal.Intrinsics;

import models.Product;

import viewmodel.ViewModelLauncher;

import java.util.Objects;

public final class AddDetailsClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public final ProductPullAndReviewFragment fragment;

    public AddDetailsClickListener(AlertDialog dialog, ProductPullAndReviewFragment fragment) {
        super();
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        ProductPullAndReviewFragment fragment = this.fragment;
        ProductViewModel viewModel = fragment.getViewModel();
        String title = String.valueOf(ProductPullAndReviewFragment.bindingOf(this.fragment).titleInput.getText());
        // The details text gets a fixed prefix. If the input returns null text, stringPlus yields
        // the prefix followed by "null", just as String.valueOf does for the title above.
        String details = Intrinsics.stringPlus("More details:  ", ProductPullAndReviewFragment.bindingOf(this.fragment).detailsInput.getText());
        Product currentProduct = this.fragment.productState;
        // The product must be loaded before this click. Otherwise the Kotlin helper throws
        // UninitializedPropertyAccessException, and the throw null line is never reached.
        if (currentProduct == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProduct");
            throw null;
        }
        final Product updatedProduct =
                Product.copy$default(currentProduct
                        , details
                        , null
                        , title
                        , null
                        , null
                        , null
                        , null,122
                );
        Objects.requireNonNull(viewModel);
        ViewModelLauncher.launch$default(viewModel, false, new AddProductContinuation(viewModel, updatedProduct, null), 1);
        // The dialog closes as soon as the job is launched, without waiting for it to finish.
        dialog.dismiss();
    }
}
