/*
 * Opens the onboarding sheet from the request-history tab. A click casts the stored target back to
 * RequestHistoryFragment, gives a new sheet a RequestHistorySheetCallback bound to that fragment,
 * sets isLoan to false and shows it through the fragment's child fragment manager.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.vouch.history.RequestHistoryFragment;
import app.vouch.history.RequestHistorySheetCallback;
import onboard.OnBoardSheet;

/**
 * The vouch-history tab's activate button: the same steps as the incoming-requests tab's, for
 * request history.
 */
public final class RequestHistoryActivateListener implements View.OnClickListener {
   /**
    * Typed as Object, but the only assignment is the constructor's RequestHistoryFragment, so the
    * cast in onClick holds.
    */
   public final Object target;

   public RequestHistoryActivateListener(RequestHistoryFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
         RequestHistoryFragment requestHistoryFragment = (RequestHistoryFragment)target;
         int requestHistoryIndex = RequestHistoryFragment.DEFAULT_INDEX;
         OnBoardSheet requestHistorySheet = new OnBoardSheet();
         requestHistorySheet.resultCallback = new RequestHistorySheetCallback(requestHistoryFragment);
         requestHistorySheet.isLoan = false;
         // Using the child manager, not the activity's, ties the sheet to this fragment's
         // lifecycle.
         FragmentManager requestHistoryManager = requestHistoryFragment.getChildFragmentManager();
         requestHistorySheet.showSheet(requestHistoryManager);
   }
}
