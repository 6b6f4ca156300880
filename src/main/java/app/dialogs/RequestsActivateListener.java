/*
 * Opens the onboarding sheet from the current-requests tab. Each click builds a fresh
 * OnBoardSheet, so no sheet state carries over between clicks, and binds a
 * CurrentRequestsSheetCallback to the stored fragment so the sheet's result goes back to it.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.requests.CurrentRequestsFragment;
import app.requests.CurrentRequestsSheetCallback;
import onboard.OnBoardSheet;

/**
 * The incoming-requests tab's activate button: opens the onboarding sheet. isLoan and the result
 * callback are set before showSheet so the sheet has them when it is shown.
 */
public final class RequestsActivateListener implements View.OnClickListener {
   /**
    * Only the constructor assigns this, with a CurrentRequestsFragment, so the cast in onClick
    * cannot fail.
    */
   public final Object target;

   public RequestsActivateListener(CurrentRequestsFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
         CurrentRequestsFragment currentRequestsFragment = (CurrentRequestsFragment)target;
         int currentRequestsIndex = CurrentRequestsFragment.DEFAULT_INDEX;
         OnBoardSheet currentRequestsSheet = new OnBoardSheet();
         currentRequestsSheet.resultCallback = new CurrentRequestsSheetCallback(currentRequestsFragment);
         currentRequestsSheet.isLoan = false;
         // The child fragment manager makes the sheet live and die with this fragment rather than
         // the activity.
         FragmentManager currentRequestsManager = currentRequestsFragment.getChildFragmentManager();
         currentRequestsSheet.showSheet(currentRequestsManager);
   }
}
