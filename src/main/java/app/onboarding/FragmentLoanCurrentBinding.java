/*
 * Builds typed references for the current-loan tab from its layout. inflate inflates the layout,
 * attaches it to the parent if asked, and looks up twenty ids in a fixed order. It hands the array
 * to a private constructor that casts each slot by index. A missing id throws at once with the
 * resource name; otherwise getRoot gives the SwipeRefreshLayout root.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding for the {@code fragment_loan_current.xml} layout: the current loan's card and its
 * actions, the repayments list, and the no-loan view with the way to a new loan.
 */
public final class FragmentLoanCurrentBinding implements ViewBinding {
  public final SwipeRefreshLayout root;
  public final Button btnAddVouchers;
  public final MaterialTextView btnCancelLoan;
  public final MaterialTextView btnExtend;
  public final MaterialTextView btnLoanDetails;
  public final Button btnOnboard;
  public final MaterialTextView btnPayNow;
  public final Button btnRequest;
  public final View layLoan;
  public final View layLoanPayments;
  public final View layNoItem;
  public final RecyclerView loanActivityList;
  public final MaterialTextView loanRequestAmount;
  public final MaterialTextView loanRequestDate;
  public final MaterialTextView loanRequestDue;
  public final MaterialTextView loanRequestDuration;
  public final MaterialTextView loanRequestReason;
  public final MaterialTextView loanRequestStatus;
  public final ProgressBar loading;
  public final TextView noHistory;
  public final TextView textview;

  /**
   * Private so that only inflate, whose ids array fixes the index of each view, can build this.
   * For example, v[10] must be loan_activity_list, cast to RecyclerView.
   */
  private FragmentLoanCurrentBinding(SwipeRefreshLayout root, View[] v) {
    this.root = root;
    this.btnAddVouchers = (Button) v[0];
    this.btnCancelLoan = (MaterialTextView) v[1];
    this.btnExtend = (MaterialTextView) v[2];
    this.btnLoanDetails = (MaterialTextView) v[3];
    this.btnOnboard = (Button) v[4];
    this.btnPayNow = (MaterialTextView) v[5];
    this.btnRequest = (Button) v[6];
    // The three lay_ views are kept as plain View with no cast, so any view type is accepted for
    // them.
    this.layLoan = v[7];
    this.layLoanPayments = v[8];
    this.layNoItem = v[9];
    this.loanActivityList = (RecyclerView) v[10];
    this.loanRequestAmount = (MaterialTextView) v[11];
    this.loanRequestDate = (MaterialTextView) v[12];
    this.loanRequestDue = (MaterialTextView) v[13];
    this.loanRequestDuration = (MaterialTextView) v[14];
    this.loanRequestReason = (MaterialTextView) v[15];
    this.loanRequestStatus = (MaterialTextView) v[16];
    this.loading = (ProgressBar) v[17];
    this.noHistory = (TextView) v[18];
    this.textview = (TextView) v[19];
  }

  public static FragmentLoanCurrentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent still supplies layout params, but attaching is left to the step below so that the
    // root itself is returned.
    View root = inflater.inflate(R.layout.fragment_loan_current, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    // Adding, removing or moving an id here shifts every later index in the constructor, so both
    // must change together.
    int[] ids = {R.id.btn_add_vouchers, R.id.btn_cancel_loan, R.id.btn_extend, R.id.btn_loan_details,
        R.id.btn_onboard, R.id.btn_pay_now, R.id.btn_request, R.id.lay_loan, R.id.lay_loan_payments,
        R.id.lay_no_item, R.id.loan_activity_list, R.id.loan_request_amount, R.id.loan_request_date,
        R.id.loan_request_due, R.id.loan_request_duration, R.id.loan_request_reason,
        R.id.loan_request_status, R.id.loading, R.id.no_history, R.id.textview};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.findChildViewById(root, ids[i]);
      // Stops at the first missing id in array order; later ids are not checked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // A root that is not a SwipeRefreshLayout throws ClassCastException here.
    return new FragmentLoanCurrentBinding((SwipeRefreshLayout) root, views);
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }
}
