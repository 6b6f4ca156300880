/*
 * Inflates the product review layout, checks that each of its ten required children is present,
 * and stores them, with two extra names for the input fields. inflate finds the views in a fixed
 * order, and the first one missing raises a NullPointerException that names its id. Otherwise the
 * constructor stores them and getRoot returns the ConstraintLayout. The aliases are set inside the
 * constructor from the same arguments, so every binding gets them, whether built through inflate
 * or directly.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding of {@code fragment_product_pull_and_review.xml}: a pulled product to review, with
 * the quantity and the extra details the buyer types. The dialogs' listeners read those two inputs
 * as titleInput and detailsInput: the same views as etQuantity and etInfo.
 */
public final class ProductPullAndReviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnConfirm;

  public final TextInputEditText etInfo;

  public final TextInputEditText etQuantity;

  /**
   * etSearch is the TextInputLayout wrapper, not an editable field. Reading the typed text needs
   * its getEditText(), which returns null when the layout holds no edit text.
   */
  public final TextInputLayout etSearch;

  public final LinearLayout layResult;

  public final MaterialTextView productDesc;

  public final ImageView productImage;

  public final MaterialTextView productName;

  public final MaterialTextView productPrice;

  public final MaterialTextView shopTag;

  /**
   * This is the same object as etQuantity, not a copy, so text read here is the quantity, whatever
   * the name suggests.
   */
  public final TextInputEditText titleInput;

  /**
   * This is the same object as etInfo, so a text watcher added through detailsInput also fires for
   * changes made through etInfo.
   */
  public final TextInputEditText detailsInput;

  public ProductPullAndReviewBinding(ConstraintLayout rootView, MaterialButton btnConfirm,
      TextInputEditText etInfo, TextInputEditText etQuantity, TextInputLayout etSearch,
      LinearLayout layResult, MaterialTextView productDesc, ImageView productImage,
      MaterialTextView productName, MaterialTextView productPrice, MaterialTextView shopTag) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInfo = etInfo;
    this.etQuantity = etQuantity;
    this.etSearch = etSearch;
    this.layResult = layResult;
    this.productDesc = productDesc;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.shopTag = shopTag;
    // The aliases are assigned from the constructor parameters rather than looked up again, so
    // they can never drift from etQuantity and etInfo.
    this.titleInput = etQuantity;
    this.detailsInput = etInfo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProductPullAndReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent for its layout parameters but never attached
    // automatically. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_pull_and_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // After a break, id still holds the resource looked up last, which is the missing one. The
    // views after it are not checked.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewLookup.findChildViewById(root, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.et_info;
      TextInputEditText etInfo = ViewLookup.findChildViewById(root, id);
      if (etInfo == null) {
        break missingId;
      }
      id = R.id.et_quantity;
      TextInputEditText etQuantity = ViewLookup.findChildViewById(root, id);
      if (etQuantity == null) {
        break missingId;
      }
      id = R.id.et_search;
      TextInputLayout etSearch = ViewLookup.findChildViewById(root, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.lay_result;
      LinearLayout layResult = ViewLookup.findChildViewById(root, id);
      if (layResult == null) {
        break missingId;
      }
      id = R.id.product_desc;
      MaterialTextView productDesc = ViewLookup.findChildViewById(root, id);
      if (productDesc == null) {
        break missingId;
      }
      id = R.id.product_image;
      ImageView productImage = ViewLookup.findChildViewById(root, id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.product_name;
      MaterialTextView productName = ViewLookup.findChildViewById(root, id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.product_price;
      MaterialTextView productPrice = ViewLookup.findChildViewById(root, id);
      if (productPrice == null) {
        break missingId;
      }
      id = R.id.shop_tag;
      MaterialTextView shopTag = ViewLookup.findChildViewById(root, id);
      if (shopTag == null) {
        break missingId;
      }
      return new ProductPullAndReviewBinding((ConstraintLayout) root, btnConfirm, etInfo,
          etQuantity, etSearch, layResult, productDesc, productImage, productName, productPrice,
          shopTag);
    }
    // Throws rather than returning null, so a caller never receives a partly built binding.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
