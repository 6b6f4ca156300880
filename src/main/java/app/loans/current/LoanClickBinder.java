/*
 * Sets on the given text view a LoanOptionClickListener built from the fragment, the loan and
 * action code i; it replaces any listener set before.
 */
package app.loans.current;

import com.google.android.material.textview.MaterialTextView;

import app.loan2.CurrentLoanResponse.LoanDetails;

public final class LoanClickBinder {
    public static void bindLoanClick(LoanDetailsFragment loanDetailsFragment, LoanDetails loanDetails, int i, MaterialTextView materialTextView) {
        materialTextView.setOnClickListener(new LoanOptionClickListener(loanDetailsFragment, loanDetails, i));
    }
}
