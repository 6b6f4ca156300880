/*
 * Inflates the loan details sheet and exposes its buttons, progress bar and text views as typed
 * fields. inflate is the only place views are found. It looks each one up in turn, and the first
 * one missing stops the lookups and raises an error naming its resource. So a binding returned by
 * inflate has every field non-null. getRoot returns the ConstraintLayout that inflate cast the
 * layout's root to.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding of {@code sheet_loan_details.xml}: the borrower's loan as a voucher sees it, with
 * vouch and decline.
 */
public final class SheetLoanDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnBack;

  public final MaterialTextView btnClear;

  public final MaterialButton btnProceed;

  public final ConstraintLayout loanDetails;

  public final ProgressBar loading;

  public final MaterialTextView matLoanTotal;

  public final MaterialTextView n4;

  public final MaterialTextView profileEmail;

  public final MaterialTextView profileFullname;

  public SheetLoanDetailsBinding(ConstraintLayout rootView, MaterialButton btnBack,
      MaterialTextView btnClear, MaterialButton btnProceed, ConstraintLayout loanDetails,
      ProgressBar loading, MaterialTextView matLoanTotal, MaterialTextView n4,
      MaterialTextView profileEmail, MaterialTextView profileFullname) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnProceed = btnProceed;
    this.loanDetails = loanDetails;
    this.loading = loading;
    this.matLoanTotal = matLoanTotal;
    this.n4 = n4;
    this.profileEmail = profileEmail;
    this.profileFullname = profileFullname;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SheetLoanDetailsBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so no parent-derived layout params are applied
    // here; the caller must add getRoot to its own container.
    View root = inflater.inflate(R.layout.sheet_loan_details, null, false);
    // id always holds the ID being looked up at the moment of a break, so the code after the block
    // can name exactly the view that was missing.
    int id;
    // Each lookup assigns id first and breaks out of this block on null. Reaching the return means
    // all nine children were found; falling out of the block means one was not.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewLookup.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_clear;
      MaterialTextView btnClear = ViewLookup.findChildViewById(root, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewLookup.findChildViewById(root, id);
      if (btnProceed == null) {
        break missingId;
      }
      id = R.id.loan_details;
      ConstraintLayout loanDetails = ViewLookup.findChildViewById(root, id);
      if (loanDetails == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewLookup.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.mat_loan_total;
      MaterialTextView matLoanTotal = ViewLookup.findChildViewById(root, id);
      if (matLoanTotal == null) {
        break missingId;
      }
      id = R.id.n4;
      MaterialTextView n4 = ViewLookup.findChildViewById(root, id);
      if (n4 == null) {
        break missingId;
      }
      id = R.id.profile_email;
      MaterialTextView profileEmail = ViewLookup.findChildViewById(root, id);
      if (profileEmail == null) {
        break missingId;
      }
      id = R.id.profile_fullname;
      MaterialTextView profileFullname = ViewLookup.findChildViewById(root, id);
      if (profileFullname == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a ConstraintLayout. A different root would
      // fail here with a ClassCastException rather than with the missing-ID error.
      return new SheetLoanDetailsBinding((ConstraintLayout) root, btnBack, btnClear, btnProceed,
          loanDetails, loading, matLoanTotal, n4, profileEmail, profileFullname);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/name. For a
    // missing btn_clear, the message therefore ends in id/btn_clear.
    String missingId = root.getResources().getResourceName(id);
    // A missing view fails inflation at once, instead of leaving a null field to fail later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
