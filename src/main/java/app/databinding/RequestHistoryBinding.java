/*
 * Holds typed references to the vouch-history tab's root and five children: the activate button
 * and its container, the loading bar, the empty-history text and the history list. inflate
 * inflates the layout, looks up each child by id in turn and builds the binding only if every one
 * exists. Otherwise it throws a NullPointerException naming the first missing id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;
import util.ViewLookup;

/**
 * View binding of {@code fragment_request_history.xml}: the vouch-history tab.
 */
public final class RequestHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView btnActivate;

  public final LinearLayout layNotActivated;

  public final ProgressBar loading;

  public final TextView noRequestHistory;

  public final RecyclerView requestListHistory;

  public RequestHistoryBinding(ConstraintLayout rootView, MaterialTextView btnActivate, LinearLayout layNotActivated, ProgressBar loading, TextView noRequestHistory, RecyclerView requestListHistory) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.layNotActivated = layNotActivated;
    this.loading = loading;
    this.noRequestHistory = noRequestHistory;
    this.requestListHistory = requestListHistory;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RequestHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets it supply the root's layout params; the root is added
    // by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaving this block by break skips the return, with id holding the missing view's id; a
    // missing loading bar reports loading without checking the last two.
    missingId: {
      id = R.id.btn_activate;
      MaterialTextView btnActivate = ViewLookup.findChildViewById(root, id);
      if (btnActivate == null) {
        break missingId;
      }
      id = R.id.lay_not_activated;
      LinearLayout layNotActivated = ViewLookup.findChildViewById(root, id);
      if (layNotActivated == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewLookup.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.no_request_history;
      TextView noRequestHistory = ViewLookup.findChildViewById(root, id);
      if (noRequestHistory == null) {
        break missingId;
      }
      id = R.id.request_list_history;
      RecyclerView requestListHistory = ViewLookup.findChildViewById(root, id);
      if (requestListHistory == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RequestHistoryBinding((ConstraintLayout) root, btnActivate, layNotActivated, loading, noRequestHistory, requestListHistory);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
