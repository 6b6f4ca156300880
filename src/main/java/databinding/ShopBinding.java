/*
 * Holds the shop tab's views, already found by the caller, as public final fields, so the tab
 * reaches each one directly instead of looking it up again. The constructor only stores what it is
 * given and checks nothing, so a null view is accepted here and fails only where it is used.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of {@code fragment_shop.xml} (the shop tab binds the views itself and builds this).
 */
public final class ShopBinding implements ViewBinding {
  public final NestedScrollView root;

  public final MaterialTextView btnCheckout;

  public final MaterialTextView btnViewStores;

  public final MaterialTextView etTotal;

  public final ProgressBar loading;

  public final RecyclerView productsList;

  public final MaterialTextView shopInstructions;

  public final MaterialTextView shopTag;

  public final TextView txNoProduct;

  public ShopBinding(NestedScrollView root, MaterialTextView btnCheckout,
      MaterialTextView btnViewStores, MaterialTextView etTotal, ProgressBar loading,
      RecyclerView productsList, MaterialTextView shopInstructions, MaterialTextView shopTag,
      TextView txNoProduct) {
    this.root = root;
    this.btnCheckout = btnCheckout;
    this.btnViewStores = btnViewStores;
    this.etTotal = etTotal;
    this.loading = loading;
    this.productsList = productsList;
    this.shopInstructions = shopInstructions;
    this.shopTag = shopTag;
    this.txNoProduct = txNoProduct;
  }

  @Override
  public View getRoot() {
    // The scroll view passed in as root is the binding's root, so everything else in the binding
    // must sit inside it.
    return root;
  }
}
