/*
 * Close handler of the pay-out account sheet: every click dismisses the ConfirmBankFragment this
 * listener was built with.
 */
package app.dialogs;

import android.view.View;

import app.addbank.checkaccount.ConfirmBankFragment;

/**
 * Close button of the pay-out account sheet (moved out of ClickHandler, kind 3).
 */
public final class ConfirmBankCloseListener implements View.OnClickListener {
   /**
    * Held as Object and cast back in onClick; the constructor only accepts a ConfirmBankFragment,
    * so that cast cannot fail.
    */
   public final Object target;

   public ConfirmBankCloseListener(ConfirmBankFragment fragment) {
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
         ConfirmBankFragment confirmBankFragment = (ConfirmBankFragment)target;
         int confirmBankIndex = ConfirmBankFragment.INDEX;
         confirmBankFragment.dismiss();
   }
}
