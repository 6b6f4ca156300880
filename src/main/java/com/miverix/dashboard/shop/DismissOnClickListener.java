/*
 * Dismisses the dialog it was built with on any click; openStore attaches it to the No button of
 * the link prompt.
 */
package com.miverix.dashboard.shop;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnClickListener implements View.OnClickListener {
   public final AlertDialog dialog;

   public DismissOnClickListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
