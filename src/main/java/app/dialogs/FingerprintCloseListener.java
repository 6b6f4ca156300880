/*
 * Close handler of the add-fingerprint sheet: each click dismisses the FingerprintSheet passed to
 * the constructor.
 */
package app.dialogs;

import android.view.View;

import biometrics.FingerprintSheet;

/**
 * Close button of the add-fingerprint sheet.
 */
public final class FingerprintCloseListener implements View.OnClickListener {
   public final Object target;

   public FingerprintCloseListener(FingerprintSheet sheet) {
      this.target = sheet;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      // The cast always succeeds, because the constructor only takes a FingerprintSheet.
      FingerprintSheet fingerprintSheet = (FingerprintSheet)target;
      int fingerprintFlag = FingerprintSheet.DEFAULT_FLAG;
      fingerprintSheet.dismiss();
      return;
   }
}
