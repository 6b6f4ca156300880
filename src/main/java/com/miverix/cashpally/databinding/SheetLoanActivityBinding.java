/*
 * A typed view holder for the loan-activity sheet. inflate checks that all four children exist,
 * then looks each up again and passes them in constructor order; getRoot gives the sheet's content
 * view.
 */
package com.miverix.cashpally.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding for the {@code sheet_loan_activity.xml} layout: the payments list, its spinner,
 * the empty text and the close button.
 */
public final class SheetLoanActivityBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClear;

  public final RecyclerView loanActivityList;

  public final ProgressBar loading;

  public final TextView noHistory;

  public SheetLoanActivityBinding(ConstraintLayout root, ImageButton btnClear,
      RecyclerView loanActivityList, ProgressBar loading, TextView noHistory) {
    this.root = root;
    this.btnClear = btnClear;
    this.loanActivityList = loanActivityList;
    this.loading = loading;
    this.noHistory = noHistory;
  }

  /** Inflates with no parent, as the sheet's content view. */
  public static SheetLoanActivityBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root itself, with no parent
    // layout params applied.
    View root = inflater.inflate(R.layout.sheet_loan_activity, null, false);
    int[] ids = {R.id.btn_clear, R.id.loan_activity_list, R.id.loading, R.id.no_history};
    // Every id is checked before anything is built, so the exception names the first missing view
    // in array order.
    for (int id : ids) {
      if (ViewLookup.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // ids[0] to ids[3] must follow the constructor's parameter order, and the root must be a
    // ConstraintLayout for the cast.
    return new SheetLoanActivityBinding((ConstraintLayout) root, ViewLookup.findChildViewById(root, ids[0]),
        ViewLookup.findChildViewById(root, ids[1]), ViewLookup.findChildViewById(root, ids[2]),
        ViewLookup.findChildViewById(root, ids[3]));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
