/*
 * Holds typed references to the root and five text views of one vouch-history row. inflate builds
 * the row, looks up each child by id in turn and returns the binding only when all are found. The
 * first missing id ends the lookups and is reported by its resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import util.ViewLookup;

/**
 * View binding of {@code item_vouch_history.xml}: one vouch of the history list.
 */
public final class ItemVouchHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView btnDetails;

  public final MaterialTextView profileInitials;

  public final MaterialTextView vouchDate;

  public final MaterialTextView vouchStatus;

  public final MaterialTextView vouchSummary;

  public ItemVouchHistoryBinding(ConstraintLayout rootView, MaterialTextView btnDetails, MaterialTextView profileInitials, MaterialTextView vouchDate, MaterialTextView vouchStatus, MaterialTextView vouchSummary) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.profileInitials = profileInitials;
    this.vouchDate = vouchDate;
    this.vouchStatus = vouchStatus;
    this.vouchSummary = vouchSummary;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemVouchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets it supply the root's layout params; the root is added
    // by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vouch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A break leaves the block with id still holding the view not found: a missing vouch_date
    // skips vouch_status and vouch_summary and reports vouch_date.
    missingId: {
      id = R.id.btn_details;
      MaterialTextView btnDetails = ViewLookup.findChildViewById(root, id);
      if (btnDetails == null) {
        break missingId;
      }
      id = R.id.profile_initials;
      MaterialTextView profileInitials = ViewLookup.findChildViewById(root, id);
      if (profileInitials == null) {
        break missingId;
      }
      id = R.id.vouch_date;
      MaterialTextView vouchDate = ViewLookup.findChildViewById(root, id);
      if (vouchDate == null) {
        break missingId;
      }
      id = R.id.vouch_status;
      MaterialTextView vouchStatus = ViewLookup.findChildViewById(root, id);
      if (vouchStatus == null) {
        break missingId;
      }
      id = R.id.vouch_summary;
      MaterialTextView vouchSummary = ViewLookup.findChildViewById(root, id);
      if (vouchSummary == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemVouchHistoryBinding((ConstraintLayout) root, btnDetails, profileInitials, vouchDate, vouchStatus, vouchSummary);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
