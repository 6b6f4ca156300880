/*
 * Resend handler of the SMS code screen that keeps no state of its own. It holds only the
 * fragment, as an Object, and on each click casts it back and passes its values to the view model.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import com.miverix.auth.code.CodeAuthFragment;
import com.miverix.auth.code.CodeAuthViewModel;

import android.view.View;

/**
 * Resend link of the sign-up SMS code screen: sends a new code to the same phone.
 */
public final class CodeResendListener implements View.OnClickListener {
   public final Object target;

   public CodeResendListener(CodeAuthFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      // Runs enterPhone with the fragment's current phone and userId. requireActivity throws if
      // the fragment is not attached to an activity.
      CodeAuthFragment codeAuthFragment = (CodeAuthFragment)target;
      int codeAuthIndex = CodeAuthFragment.INITIAL_INDEX;
      CodeAuthViewModel codeAuthViewModel = codeAuthFragment.getViewModel();
      String codeAuthPhone = codeAuthFragment.phone;
      FragmentActivity codeAuthActivity = codeAuthFragment.requireActivity();
      // The values are read at click time, not when the listener is built, so a resend uses
      // whatever phone and userId the fragment holds then.
      codeAuthViewModel.enterPhone(codeAuthPhone, codeAuthActivity, codeAuthFragment.userId);
      return;
   }
}
