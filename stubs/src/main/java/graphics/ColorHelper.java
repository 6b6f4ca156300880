// Stand-in name: AndroidX's ColorUtils (androidx.core.graphics.ColorUtils) as the tree's copied
// RippleColorUtils names it; withAlpha hands on to setAlphaComponent.
package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
