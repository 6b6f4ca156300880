/*
 * Stores the eight child views of one cart row next to the row's container. A list holder can then
 * set the name, price, quantity, store, image and the remove and view actions without finding them
 * again.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_product.xml}, one cart row (the product adapter binds the views
 * itself and builds this).
 */
public final class ItemProductBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnRemoveProduct;

  public final TextView btnViewProduct;

  public final TextView productDesc;

  public final ImageView productImage;

  public final TextView productName;

  public final TextView productPrice;

  public final TextView productQuantity;

  public final TextView storeName;

  /**
   * Parameters after rootView are positional, and seven of the eight are TextView, so the argument
   * order alone decides which text goes where. Nothing is checked for null.
   */
  public ItemProductBinding(ConstraintLayout rootView, TextView btnRemoveProduct,
      TextView btnViewProduct, TextView productDesc, ImageView productImage, TextView productName,
      TextView productPrice, TextView productQuantity, TextView storeName) {
    this.rootView = rootView;
    this.btnRemoveProduct = btnRemoveProduct;
    this.btnViewProduct = btnViewProduct;
    this.productDesc = productDesc;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.storeName = storeName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
