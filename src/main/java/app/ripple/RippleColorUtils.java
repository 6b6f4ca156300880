/*
 * Derives ripple colors from a tint ColorStateList and checks ripple color lists and view states.
 * Each derived color has its alpha doubled, capped at 255. createStateList builds a two-entry list
 * from the tint's selected-pressed and pressed colors, and validateColor replaces null with
 * transparent and warns on some API levels. isEnabledAndActive tests whether a state set is both
 * enabled and focused, pressed or hovered.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import graphics.ColorHelper;

public class RippleColorUtils {
   public static final String LOG_TAG = RippleColorUtils.class.getSimpleName();

   public static final int[] PRESSED_STATE_SET = new int[]{16842919}; // STATE_PRESSED
   public static final int[] SELECTED_PRESSED_STATE_SET = new int[]{16842913, 16842919};  //STATE_SELECTED, STATE_PRESSED
   public static final int[] SELECTED_STATE_SET = new int[]{16842913};  // STATE_SELECTED
   public static final int[] ENABLED_PRESSED_STATE_SET = new int[]{16842910, 16842919}; // STATE_ENABLED,  STATE_PRESSED

   public static ColorStateList createStateList(ColorStateList tintColor) {
      // Order matters here: a ColorStateList uses the first matching spec, and StateSet.NOTHING
      // matches every state, so the selected entry must come first.
      int[][] stateSetsArray = new int[][]{SELECTED_STATE_SET, StateSet.NOTHING};
      int[] colors = new int[2];
      colors[0] = getColorWithDoubledAlpha(tintColor, SELECTED_PRESSED_STATE_SET);
      colors[1] = getColorWithDoubledAlpha(tintColor, PRESSED_STATE_SET);

      return new ColorStateList(stateSetsArray, colors);
   }

   public static int getColorWithDoubledAlpha(ColorStateList tintColor, int[] state) {
      int baseColor;
      if (tintColor != null) {
         baseColor = tintColor.getColorForState(state, tintColor.getDefaultColor());
      } else {
         baseColor = Color.TRANSPARENT;
      }
      // For example, an alpha of 64 becomes 128, while 200 would become 400 and is capped at 255;
      // a null tint gives transparent, whose alpha stays 0.
      int newAlpha = Math.min(Color.alpha(baseColor) * 2, 255);
      return ColorHelper.withAlpha(baseColor, newAlpha);
   }

   public static ColorStateList validateColor(ColorStateList color) {
      if (color != null) {
         // The warning fires only on API 22 through 27, when the default color is fully
         // transparent but the enabled-pressed color is not; the list is returned unchanged either
         // way.
         if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE_SET, Color.TRANSPARENT)) != 0) {
            Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
         }
         return color;
      } else {
         return ColorStateList.valueOf(Color.TRANSPARENT);
      }
   }

   public static boolean isEnabledAndActive(int[] stateSet) {
      boolean enabled = false;
      boolean activeState = false;

      for (int state : stateSet) {
         if (state == android.R.attr.state_enabled) {
            enabled = true;
         } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
            activeState = true;
         }
      }
      // The order of states in the set does not matter; an empty set, or one holding only the
      // enabled state, returns false.
      return enabled && activeState;
   }

}
