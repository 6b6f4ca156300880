/*
 * Binds a sheet that is already inflated. bind looks up eight required children by id, stops at
 * the first one missing, and hands the rest to the constructor. getRoot returns the root as its
 * ConstraintLayout type.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding for the {@code sheet_add_solbenex.xml} layout: the pally search box and its button,
 * the results list, the search status and spinner, and the close, invite and proceed buttons.
 */
public final class SheetAddSolbenexBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClose;

  public final Button btnInvite;

  public final Button btnProceed;

  public final ImageButton btnSearch;

  public final ProgressBar loading;

  public final TextInputEditText matSearch;

  public final TextView searchStatus;

  public final RecyclerView solbenexList;

  public SheetAddSolbenexBinding(ConstraintLayout root, ImageButton btnClose, Button btnInvite,
      Button btnProceed, ImageButton btnSearch, ProgressBar loading, TextInputEditText matSearch,
      TextView searchStatus, RecyclerView solbenexList) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnInvite = btnInvite;
    this.btnProceed = btnProceed;
    this.btnSearch = btnSearch;
    this.loading = loading;
    this.matSearch = matSearch;
    this.searchStatus = searchStatus;
    this.solbenexList = solbenexList;
  }

  public static SheetAddSolbenexBinding bind(View root) {
    // The index order in this array is a contract with the casts below: views[0] must be btn_close
    // as an ImageButton, views[5] must be mat_search as a TextInputEditText, and so on. Adding or
    // reordering an id means updating both places.
    int[] ids = {R.id.btn_close, R.id.btn_invite, R.id.btn_proceed, R.id.btn_search, R.id.loading,
        R.id.mat_search, R.id.search_status, R.id.solbenex_list};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The message carries the full resource name, so a missing search_status ends in
        // ":id/search_status". The ids after it are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // root must itself be a ConstraintLayout, and each found view must match its cast. Otherwise a
    // ClassCastException is thrown here, not the NullPointerException above.
    return new SheetAddSolbenexBinding((ConstraintLayout) root, (ImageButton) views[0], (Button) views[1],
        (Button) views[2], (ImageButton) views[3], (ProgressBar) views[4], (TextInputEditText) views[5],
        (TextView) views[6], (RecyclerView) views[7]);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
