/*
 * Holds typed references to the address sheet's views and builds them from the layout, failing
 * fast when a required view is absent. inflate inflates the layout, attaches it if asked, looks up
 * each child by id in a fixed order and hands them all to the constructor. getRoot returns the
 * inflated root. The first id that cannot be found becomes an exception naming that resource.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding of {@code sheet_address.xml}: the delivery address (street, state and LGA).
 */
public final class AddressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView btnClear;

  public final MaterialButton btnOkay;

  public final TextInputEditText matAddress;

  public final AutoCompleteTextView matLga;

  public final AutoCompleteTextView matState;

  public final TextInputLayout tilAddress;

  public final TextInputLayout tilLga;

  public final TextInputLayout tilState;

  public AddressBinding(ConstraintLayout rootView, MaterialTextView btnClear,
      MaterialButton btnOkay, TextInputEditText matAddress, AutoCompleteTextView matLga,
      AutoCompleteTextView matState, TextInputLayout tilAddress, TextInputLayout tilLga,
      TextInputLayout tilState) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOkay = btnOkay;
    this.matAddress = matAddress;
    this.matLga = matLga;
    this.matState = matState;
    this.tilAddress = tilAddress;
    this.tilLga = tilLga;
    this.tilState = tilState;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the root
    // itself is returned. Attaching is done below by hand when asked.
    View root = inflater.inflate(R.layout.sheet_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block and falls through to the exception below; only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.btn_clear;
      MaterialTextView btnClear = ViewLookup.findChildViewById(root, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.btn_okay;
      MaterialButton btnOkay = ViewLookup.findChildViewById(root, id);
      if (btnOkay == null) {
        break missingId;
      }
      id = R.id.mat_address;
      TextInputEditText matAddress = ViewLookup.findChildViewById(root, id);
      if (matAddress == null) {
        break missingId;
      }
      id = R.id.mat_lga;
      AutoCompleteTextView matLga = ViewLookup.findChildViewById(root, id);
      if (matLga == null) {
        break missingId;
      }
      id = R.id.mat_state;
      AutoCompleteTextView matState = ViewLookup.findChildViewById(root, id);
      if (matState == null) {
        break missingId;
      }
      id = R.id.til_address;
      TextInputLayout tilAddress = ViewLookup.findChildViewById(root, id);
      if (tilAddress == null) {
        break missingId;
      }
      id = R.id.til_lga;
      TextInputLayout tilLga = ViewLookup.findChildViewById(root, id);
      if (tilLga == null) {
        break missingId;
      }
      id = R.id.til_state;
      TextInputLayout tilState = ViewLookup.findChildViewById(root, id);
      if (tilState == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AddressBinding((ConstraintLayout) root, btnClear, btnOkay, matAddress, matLga,
          matState, tilAddress, tilLga, tilState);
    }
    // For example, a missing mat_lga gives a name in the package:id/mat_lga form in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
