/*
 * Handles the dialog button that sends the phone number again. On click it reads the fragment's
 * phone, host activity and user id, passes them to the view model's enterPhone, and then dismisses
 * the dialog.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.miverix.auth.code.CodeAuthFragment;
import com.miverix.auth.code.CodeAuthViewModel;

public final class DismissOnClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final CodeAuthFragment fragment;

   public DismissOnClickListener(AlertDialog dialog, CodeAuthFragment fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      CodeAuthFragment currentFragment = this.fragment;
      int initialIndex = CodeAuthFragment.INITIAL_INDEX;
      CodeAuthViewModel viewModel = currentFragment.getViewModel();
      CodeAuthFragment sourceFragment = this.fragment;
      String phone = sourceFragment.phone;
      // requireActivity throws if the fragment is no longer attached; in that case enterPhone is
      // not called and the dialog stays open.
      FragmentActivity activity = sourceFragment.requireActivity();
      viewModel.enterPhone(phone, activity, this.fragment.userId);
      this.dialog.dismiss();
   }
}
