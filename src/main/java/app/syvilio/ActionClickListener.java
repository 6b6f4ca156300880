/*
 * Routes clicks from the loan preparation sheet's buttons to PrepareLoanFragment, choosing the
 * behaviour from a fixed integer code given at construction.
 */
package app.syvilio;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final PrepareLoanFragment fragment;

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 both open the repayment date picker and 2 closes the sheet; 3, and any
        // other value, falls through to sending the loan request.
        switch (this.action) {
            case 0: {
                PrepareLoanFragment calendarFragment = this.fragment;
                calendarFragment.showRepaymentDatePicker();
                return;
            }
            case 1: {
                PrepareLoanFragment dueDateFragment = this.fragment;
                dueDateFragment.showRepaymentDatePicker();
                return;
            }
            case 2: {
                BottomSheetDialogFragment sheet = this.fragment;
                sheet.dismiss();
                return;
            }
        }
        // Uses whatever due date and interest the fragment currently holds, and these are empty
        // strings until a date has been picked.
        PrepareLoanFragment continueFragment = this.fragment;
        continueFragment.sendLoanRequest(continueFragment.dueDate, continueFragment.interest);
    }

    public ActionClickListener(PrepareLoanFragment prepareLoanFragment, int n) {
        this.action = n;
        this.fragment = prepareLoanFragment;
    }
}
