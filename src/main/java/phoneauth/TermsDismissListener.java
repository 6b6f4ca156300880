/*
 * Dismisses the dialog passed in at construction when its okay button is clicked; nothing else
 * happens.
 */
package phoneauth;

import android.app.Dialog;
import android.view.View;

/**
 * Okay button of the "accept the Terms and Conditions" reminder: closes the dialog.
 */
public final class TermsDismissListener implements View.OnClickListener {
   public final Dialog dialog;

   public TermsDismissListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
