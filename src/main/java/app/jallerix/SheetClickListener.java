/*
 * Click handler for the sheet's close and pay buttons: action 0 dismisses the sheet, and any other
 * value opens a PayCardFragment over it. The pay-card sheet gets the current loan and a
 * DismissCallback. When the pay-card sheet invokes onDone, this sheet's onDone runs and this sheet
 * closes.
 */
package app.jallerix;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.loan2.CurrentLoanResponse;
import app.payback.PayCardFragment;

import com.miverix.dashboard.DashboardFragment;

import java.util.ArrayList;

public final class SheetClickListener implements View.OnClickListener {
  public final int action;
  public final JalleRixFragment sheet;

  public SheetClickListener(final JalleRixFragment sheet, final int action) {
    this.action = action;
    this.sheet = sheet;
  }


  @Override
  public void onClick(View v) {
    switch (action) {
      case 0: {
        JalleRixFragment sheet = this.sheet;
        int ITEM_ID = JalleRixFragment.ITEM_ID;
        d6.e_2.k(sheet, "this$0");
        sheet.dismiss();
        return;
      }
      default: {
        JalleRixFragment sheet = this.sheet;
        PayCardFragment payCard = new PayCardFragment();
        CurrentLoanResponse.LoanDetails loan = sheet.responseCurrentLoan;
        if (loan == null) d6.e_2.s("responseCurrentLoan");
        DismissCallback callback = new DismissCallback(sheet);
        payCard.currentLoan = loan;
        payCard.onDone = callback;
        // Shown through the child manager, so the pay-card sheet belongs to this sheet's
        // lifecycle.
        FragmentManager childFragmentManager = sheet.getChildFragmentManager();
        payCard.show(childFragmentManager, "PayCardSheet");
        // The dashboard keeps track of the sheets opened from it.
        ((ArrayList) DashboardFragment.openSheets).add(payCard);
        return;
      }
    }
  }

}
