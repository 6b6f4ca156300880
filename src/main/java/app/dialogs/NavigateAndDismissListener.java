/*
 * Handles a dialog button that leaves the code-entry screen: it moves the fragment's navigation
 * controller up one level and then dismisses the dialog, in that order.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.NavHelper;

import com.miverix.auth.code.CodeAuthFragment;

public final class NavigateAndDismissListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final CodeAuthFragment fragment;

   public NavigateAndDismissListener(AlertDialog dialog, CodeAuthFragment fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      NavHelper.findNavController(this.fragment).navigateUp();
      this.dialog.dismiss();
   }
}
