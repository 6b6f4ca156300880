/*
 * Fills a Material text view and sets whether the dialog can be cancelled, then returns the
 * dialog's window so the caller can go on to style it.
 */
package app.dialogs;

import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextDialogHelper {
   public static Window configureMaterialTextDialog(MaterialTextView view, String text, AlertDialog dialog, boolean cancelable) {
      view.setText(text);
      dialog.setCancelable(cancelable);
      Window window = dialog.getWindow();
      return window;
   }
}
