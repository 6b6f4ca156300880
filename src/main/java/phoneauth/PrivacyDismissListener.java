/*
 * Closes the dialog it was built with when the view it is set on is clicked, and does nothing
 * else.
 */
package phoneauth;

import android.app.Dialog;
import android.view.View;

/**
 * Okay button of the "accept the Privacy Policy" reminder: closes the dialog.
 */
public final class PrivacyDismissListener implements View.OnClickListener {
   public final Dialog dialog;

   public PrivacyDismissListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
