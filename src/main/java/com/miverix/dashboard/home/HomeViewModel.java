/*
 * Keeps the home screen's state in a StateStore that starts from a HomeState built from nulls.
 * HomeFragment observes that store through getStateStore, and the view model also holds four
 * use-case objects. navigateToLoans moves to the loans destination with the invoice number packed
 * into a Bundle, and selectInvoice forwards to it.
 */
package com.miverix.dashboard.home;

import android.os.Bundle;

import app.dashboard.outstanding.HomeState;
import app.dashboard.outstanding.ViewState;
import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoLink;
import app.loan3.MaxLoanRequester;
import app.loan3.PullInvoiceUseCase;
import app.ui.RegistrationViewModel;

import mvi.StateOwner;
import mvi.StateStore;

import com.miverix.cashpally.R;

import collections.StateStoreKt;

import support.Intrinsics;

public final class HomeViewModel extends RegistrationViewModel implements StateOwner<HomeState, ViewState> {
   public final StateStore<HomeState, ViewState> state;

   public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;
   public final LoanRepoLink getOutstandingCaseUseCase;
   public final MaxLoanRequester getMaxLoanUseCase;
   public final PullInvoiceUseCase pullInvoiceUseCase;

   public HomeViewModel(GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, LoanRepoLink getOutstandingCase, MaxLoanRequester getMaxLoanUseCase, PullInvoiceUseCase pullInvoiceUseCase) {
      super();
      Intrinsics.k(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
      Intrinsics.k(getOutstandingCase, "getOutstandingCase");
      Intrinsics.k(getMaxLoanUseCase, "getMaxLoanUseCase");
      Intrinsics.k(pullInvoiceUseCase, "pullInvoiceUseCase");
      this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
      this.getOutstandingCaseUseCase = getOutstandingCase;
      this.getMaxLoanUseCase = getMaxLoanUseCase;
      this.pullInvoiceUseCase = pullInvoiceUseCase;
      // Created once, after every use case is assigned; getStateStore returns this same store each
      // time.
      this.state = StateStoreKt.createStateStore$default(this, new HomeState(null, null, null, null, 15), null, null, 6);
   }

   @Override
   public StateStore<HomeState, ViewState> getStateStore() {
      return this.state;
   }

   /**
    * The invoice number is stored under the key "Invoice_no", and any screen reading it must use
    * that exact, case-sensitive key. A null invoiceNumber is stored as null rather than rejected.
    */
   public final void navigateToLoans(String invoiceNumber) {
      Bundle data = new Bundle();
      data.putString("Invoice_no", invoiceNumber);
      this.navigateWithArgs(R.id.action_dashboard_home_to_dashboard_loans, data);
   }

   /** The name the home screen's listeners use: goes on to the loans tab with the invoice. */
   public final void selectInvoice(String invoiceNumber) {
      navigateToLoans(invoiceNumber);
   }
}
