/*
 * Replaces a window's background with a solid drawable of the given ARGB color, which may include
 * transparency.
 */
package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class WindowColorHelper {
   public static void setWindowBackgroundColor(int color, Window window) {
      window.setBackgroundDrawable(new ColorDrawable(color));
   }
}
