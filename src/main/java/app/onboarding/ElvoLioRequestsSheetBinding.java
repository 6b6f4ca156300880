/*
 * Builds typed references for the vouch-requests sheet. inflate inflates the layout, looks up five
 * ids in order and passes the found views by position to the constructor. A missing id stops the
 * build with an exception naming it.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding for the {@code sheet_elvolio_requests.xml} layout: the vouch requests of one loan,
 * their spinner and empty view, and the close and send-request buttons.
 */
public final class ElvoLioRequestsSheetBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClose;

  public final Button btnSendRequest;

  public final View layNoItem;

  public final RecyclerView listElvoLioRequests;

  public final ProgressBar loading;

  public ElvoLioRequestsSheetBinding(ConstraintLayout root, ImageButton btnClose,
      Button btnSendRequest, View layNoItem, RecyclerView listElvoLioRequests, ProgressBar loading) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnSendRequest = btnSendRequest;
    this.layNoItem = layNoItem;
    this.listElvoLioRequests = listElvoLioRequests;
    this.loading = loading;
  }

  /** Inflates with no parent, as the sheet's content view. */
  public static ElvoLioRequestsSheetBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.sheet_elvolio_requests, null, false);
    // The order matches the casts below: views[0] is btn_close as an ImageButton, and views[3] is
    // the list as a RecyclerView.
    int[] ids = {R.id.btn_close, R.id.btn_send_request, R.id.lay_no_item, R.id.list_elvo_lio_requests, R.id.loading};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Only the first missing id in array order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ElvoLioRequestsSheetBinding((ConstraintLayout) root, (ImageButton) views[0], (Button) views[1],
        views[2], (RecyclerView) views[3], (ProgressBar) views[4]);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
