/*
 * Passes each frame's animated value from a ValueAnimator to the behavior's i field, when that
 * field is set, by calling its r method.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d6.f_2;

public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, because unboxing any other animated value throws
        // ClassCastException.
        float value = (float) valueAnimator.getAnimatedValue();
        f_2 target = behavior.i;
        // Frames that arrive while i is null are dropped instead of being queued.
        if (target != null) {
            target.r(value);
        }
    }
}
