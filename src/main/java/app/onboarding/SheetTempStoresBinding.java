/*
 * Inflates the temporary stores sheet and exposes its close text and four store entries, all
 * MaterialTextViews, as typed fields. inflate checks them one after another. The first missing one
 * ends the checks and raises an error with its resource name. Only when all five are present does
 * it return a binding on the LinearLayout root.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding of {@code sheet_temp_stores.xml}: the partner stores and a close button.
 */
public final class SheetTempStoresBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialTextView btnClear;

  public final MaterialTextView btnJumia;

  public final MaterialTextView btnKonga;

  public final MaterialTextView btnPayporte;

  public final MaterialTextView btnSlot;

  public SheetTempStoresBinding(LinearLayout rootView, MaterialTextView btnClear,
      MaterialTextView btnJumia, MaterialTextView btnKonga, MaterialTextView btnPayporte,
      MaterialTextView btnSlot) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnJumia = btnJumia;
    this.btnKonga = btnKonga;
    this.btnPayporte = btnPayporte;
    this.btnSlot = btnSlot;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SheetTempStoresBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and left unattached; the host is responsible for placing getRoot.
    View root = inflater.inflate(R.layout.sheet_temp_stores, null, false);
    int id;
    // The labelled block works as a forward jump: any null lookup breaks to the error path with id
    // left on the failed ID, skipping the remaining lookups.
    missingId: {
      id = R.id.btn_clear;
      MaterialTextView btnClear = ViewLookup.findChildViewById(root, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.btn_jumia;
      MaterialTextView btnJumia = ViewLookup.findChildViewById(root, id);
      if (btnJumia == null) {
        break missingId;
      }
      id = R.id.btn_konga;
      MaterialTextView btnKonga = ViewLookup.findChildViewById(root, id);
      if (btnKonga == null) {
        break missingId;
      }
      id = R.id.btn_payporte;
      MaterialTextView btnPayporte = ViewLookup.findChildViewById(root, id);
      if (btnPayporte == null) {
        break missingId;
      }
      id = R.id.btn_slot;
      MaterialTextView btnSlot = ViewLookup.findChildViewById(root, id);
      if (btnSlot == null) {
        break missingId;
      }
      // Reached only when all five views were found; the cast needs the layout's root to be a
      // LinearLayout.
      return new SheetTempStoresBinding((LinearLayout) root, btnClear, btnJumia, btnKonga,
          btnPayporte, btnSlot);
    }
    // Turns the failed ID back into its resource name for the message. For example, a layout
    // lacking btn_slot passes four checks and then reports the btn_slot entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
