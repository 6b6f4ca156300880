/*
 * Inflates the product-details sheet and checks that each required child exists before building
 * the binding. Callers therefore get either every field non-null or an exception that names the
 * first missing id. inflate is the entry point. The constructor only stores what it is given, and
 * getRoot returns the sheet's ConstraintLayout.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding of {@code sheet_product_details.xml}: a product's description and a quantity with
 * plus and minus steps.
 */
public final class ProductDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView btnAdd;

  public final MaterialTextView btnClear;

  public final MaterialTextView btnMinus;

  public final MaterialButton btnOkay;

  public final EditText etQuantity;

  public final TextInputEditText matProductDesc;

  public ProductDetailsBinding(ConstraintLayout rootView, MaterialTextView btnAdd,
      MaterialTextView btnClear, MaterialTextView btnMinus, MaterialButton btnOkay,
      EditText etQuantity, TextInputEditText matProductDesc) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnMinus = btnMinus;
    this.btnOkay = btnOkay;
    this.etQuantity = etQuantity;
    this.matProductDesc = matProductDesc;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are resolved against it, but
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.sheet_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the resource looked up last, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both btn_clear and btn_okay
      // were absent, only btn_clear would be reported.
      id = R.id.btn_add;
      MaterialTextView btnAdd = ViewLookup.findChildViewById(root, id);
      if (btnAdd == null) {
        break missingId;
      }
      id = R.id.btn_clear;
      MaterialTextView btnClear = ViewLookup.findChildViewById(root, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.btn_minus;
      MaterialTextView btnMinus = ViewLookup.findChildViewById(root, id);
      if (btnMinus == null) {
        break missingId;
      }
      id = R.id.btn_okay;
      MaterialButton btnOkay = ViewLookup.findChildViewById(root, id);
      if (btnOkay == null) {
        break missingId;
      }
      id = R.id.et_quantity;
      EditText etQuantity = ViewLookup.findChildViewById(root, id);
      if (etQuantity == null) {
        break missingId;
      }
      id = R.id.mat_product_desc;
      TextInputEditText matProductDesc = ViewLookup.findChildViewById(root, id);
      if (matProductDesc == null) {
        break missingId;
      }
      return new ProductDetailsBinding((ConstraintLayout) root, btnAdd, btnClear, btnMinus,
          btnOkay, etQuantity, matProductDesc);
    }
    // getResourceName returns the full package:id/entry form. A missing quantity field, for
    // example, gives a message ending in ":id/et_quantity".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
