/*
 * Same setup as the Material variant, but for any TextView: sets the text and the cancelable flag,
 * then returns the dialog window for further styling.
 */
package app.dialogs;

import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class TextDialogHelper {
   public static Window configureTextDialog(TextView view, String text, AlertDialog dialog, boolean cancelable) {
      view.setText(text);
      dialog.setCancelable(cancelable);
      Window window = dialog.getWindow();
      return window;
   }
}
