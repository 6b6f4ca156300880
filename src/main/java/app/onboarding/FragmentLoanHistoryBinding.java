/*
 * Builds typed references for the loan-history tab. inflate inflates the layout, attaches it if
 * asked, looks up four ids in order and passes them by position to the constructor. It throws on
 * the first id not found.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding for the {@code fragment_loan_history.xml} layout: the past loans list, its spinner,
 * the empty text and the not-activated view.
 */
public final class FragmentLoanHistoryBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View layNotActivated;

  public final RecyclerView loanListHistory;

  public final ProgressBar loading;

  public final TextView noLoanHistory;

  public FragmentLoanHistoryBinding(ConstraintLayout root, View layNotActivated,
      RecyclerView loanListHistory, ProgressBar loading, TextView noLoanHistory) {
    this.root = root;
    this.layNotActivated = layNotActivated;
    this.loanListHistory = loanListHistory;
    this.loading = loading;
    this.noLoanHistory = noLoanHistory;
  }

  public static FragmentLoanHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.fragment_loan_history, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    // Order matters: views[1] is cast to RecyclerView and views[2] to ProgressBar below.
    int[] ids = {R.id.lay_not_activated, R.id.loan_list_history, R.id.loading, R.id.no_loan_history};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // layNotActivated is passed as a plain View. The root must be a ConstraintLayout or the cast
    // throws.
    return new FragmentLoanHistoryBinding((ConstraintLayout) root, views[0], (RecyclerView) views[1],
        (ProgressBar) views[2], (TextView) views[3]);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
