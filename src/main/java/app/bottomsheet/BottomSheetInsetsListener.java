/*
 * Applies window insets to a bottom sheet view's padding. For each side that the behavior's m, n
 * and o flags select, the inset is added to the view's initial padding, and a right-to-left layout
 * swaps which initial padding fields feed the left and right sides. It also stores inset values in
 * the behavior's r, q and k fields and calls M(false) when m or shouldUpdateInsets is set. The
 * insets are returned unchanged, so the view does not consume them.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.y_2;

import y5.p_2;

public class BottomSheetInsetsListener implements p_2.b_2 {
    public final BottomSheetBehavior behavior;
    public final boolean shouldUpdateInsets;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean shouldUpdateInsets) {
        this.behavior = behavior;
        this.shouldUpdateInsets = shouldUpdateInsets;
    }

    @Override
    public y_2 a(View view, y_2 windowInsetsCompat, p_2.c_2 initialPadding) {
        int start;
        int end;
        this.behavior.r = windowInsetsCompat.d();
        boolean isLayoutRtl = p_2.c(view);
        // These start from the current padding, so any side not selected below keeps its present
        // value.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (this.behavior.m) {
            this.behavior.q = windowInsetsCompat.a();
            // The bottom padding is rebuilt from the initial value rather than the current one, so
            // repeated inset dispatches do not pile up.
            paddingBottom = initialPadding.d + this.behavior.q;
        }
        if (this.behavior.n) {
            // Under right-to-left layout the left side takes its base from initialPadding.c and
            // otherwise from a; the right side below does the mirror image.
            if (isLayoutRtl) {
                end = initialPadding.c;
            } else {
                end = initialPadding.a;
            }
            paddingLeft = end + windowInsetsCompat.b();
        }
        if (this.behavior.o) {
            if (isLayoutRtl) {
                start = initialPadding.a;
            } else {
                start = initialPadding.c;
            }
            paddingRight = start + windowInsetsCompat.c();
        }
        // Top padding is left as it is.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.shouldUpdateInsets) {
            this.behavior.k = windowInsetsCompat.a.f().d;
        }
        if (this.behavior.m || this.shouldUpdateInsets) {
            this.behavior.M(false);
        }
        return windowInsetsCompat;
    }
}
