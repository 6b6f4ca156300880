/*
 * Callback that receives a details text and a quantity, rebuilds the captured product with them,
 * saves it through the shop view model, then empties the clipboard. Description, name, price,
 * image and URL are copied unchanged from the captured product.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;

import com.miverix.dashboard.shop.ShopFragment;
import com.miverix.dashboard.shop.ShopViewModel;

import collections.Lambda;
import d6.Intrinsics;
import viewmodel.ViewModelLauncher;
import kotlin.Unit;
import models.Product;
import kotlin.jvm.functions.Function2;

public final class CopyProductDetails extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final Product product;
    public final ShopFragment fragment;

    public CopyProductDetails(Product product, ShopFragment fragment) {
        super(2);
        this.product = product;
        this.fragment = fragment;
    }

    public Unit invoke(String details, String quantity) {
        Intrinsics.checkNotNullParameter(details, "details");
        Intrinsics.checkNotNullParameter(quantity, "quantity");
        // An empty details string is replaced by the label "Details:". For example, details ""
        // with quantity "2" gives a copy whose first field is "Details:" and whose quantity is
        // "2".
        Product mProduct = details.length() == 0
                ? new Product("Details:", this.product.desc, quantity, this.product.name, this.product.price, this.product.image, this.product.url)
                : new Product(details, this.product.desc, quantity, this.product.name, this.product.price, this.product.image, this.product.url);
        ShopViewModel model = this.fragment.getViewModel();
        ViewModelLauncher.launch(model, false, new SaveProductJob(model, mProduct, null), 1);
        // If the lookup returns anything other than a ClipboardManager, the reference stays null
        // and both clearing branches do nothing.
        Object systemService = this.fragment.requireActivity().getSystemService("clipboard");
        ClipboardManager clipboardManager = null;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        }
        // clearPrimaryClip exists only from API 28, so older devices overwrite the clip with an
        // empty plain-text clip instead.
        if (Build.VERSION.SDK_INT >= 28) {
            if (clipboardManager != null) {
                clipboardManager.clearPrimaryClip();
            }
        } else {
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("cashp", ""));
            }
        }
        return Unit.INSTANCE;
    }
}
