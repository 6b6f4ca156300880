/*
 * Close handler of the PIN sheet: each click dismisses the PinSheetFragment it was built with.
 */
package app.dialogs;

import android.view.View;

import app.pin.PinSheetFragment;

/**
 * The PIN sheet's close button.
 */
public final class PinSheetCloseListener implements View.OnClickListener {
   public final Object target;

   public PinSheetCloseListener(PinSheetFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The cast cannot fail, since the constructor only accepts a PinSheetFragment.
      PinSheetFragment pinSheetFragment = (PinSheetFragment)target;
      int pinStyle = PinSheetFragment.INIT_TRIGGER;
      pinSheetFragment.dismiss();
   }
}
