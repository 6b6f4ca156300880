/*
 * Click handler shared by the three buttons of PayBackSheetFragment, which picks its action from
 * the index given at construction. Index 0 dismisses the sheet. Index 1 opens a JalleRixFragment
 * carrying the sheet's session, its current loan and a DoneAction. Any other index opens a
 * PayWeeklyFragment carrying the current loan and a DismissAction. Each child sheet is shown on
 * the owner's child fragment manager under the tag "PayBackSheet" and is then added to
 * DashboardFragment.openSheets.
 */
package app.payback.sheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.miverix.dashboard.DashboardFragment;

import app.fragment.PayWeeklyFragment;

import java.util.ArrayList;

import app.loan2.CurrentLoanResponse;
import app.loan2.UserIdAndToken;

import app.jallerix.JalleRixFragment;

public final class SheetClickListener implements View.OnClickListener {
    public final int index;
    public final PayBackSheetFragment owner;
    public SheetClickListener(PayBackSheetFragment fragment, int index) {
        this.index = index;
        owner = fragment;
    }

    @Override
    public final void onClick(View it) {
        // 0: close, 1: pay back the loan, anything else: pay weekly
        switch (index) {
            case 0: {
                owner.dismiss();
                return;
            }
            case 1: {
                final JalleRixFragment jalleRix = new JalleRixFragment();
                final UserIdAndToken userIdAndToken = owner.userSession;
                // A missing session throws here and a missing loan throws just below, so neither
                // case shows anything.
                if (userIdAndToken == null) {
                    d6.e_2.s("userIdAndToken");
                    throw null;
                }
                final CurrentLoanResponse.LoanDetails currentLoan = owner.currentLoan;
                if (currentLoan == null) {
                    d6.e_2.s("responseCurrentLoan");
                    throw null;
                }
                // When the child calls its onDone, DoneAction runs the owner's onDone and then
                // closes the owner sheet.
                final DoneAction done = new DoneAction(owner);
                jalleRix.userIdAndToken = userIdAndToken;
                jalleRix.responseCurrentLoan = currentLoan;
                jalleRix.onDone = done;
                FragmentManager manager = owner.getChildFragmentManager();
                d6.e_2.i(manager, "childFragmentManager");
                // Because the child sheet is shown on the owner's child manager, its lifecycle is
                // tied to the owner sheet.
                jalleRix.show(manager, "PayBackSheet");
                DashboardFragment companion = DashboardFragment.Companion;
                ((ArrayList) DashboardFragment.openSheets).add(jalleRix);
                return;
            }
            default: {
                PayWeeklyFragment fragment = new PayWeeklyFragment();
                // The weekly payment path needs only the loan; the session is not read here.
                CurrentLoanResponse.LoanDetails loan = owner.currentLoan;
                if (loan == null) {
                    d6.e_2.s("responseCurrentLoan");
                    throw null;
                }
                // DismissAction closes only the owner sheet; unlike DoneAction, it does not call
                // the owner's onDone.
                final DismissAction done = new DismissAction(owner);
                fragment.responseCurrentLoan = loan;
                fragment.done = done;
                FragmentManager manager = owner.getChildFragmentManager();
                d6.e_2.i(manager, "childFragmentManager");
                // Same tag and the same child manager as the full repayment path.
                fragment.show(manager, "PayBackSheet");
                DashboardFragment companion = DashboardFragment.Companion;
                ((ArrayList) DashboardFragment.openSheets).add(fragment);
                return;
            }
        }
    }
}
