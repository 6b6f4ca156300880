package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m0.d_2;

/**
 * When invoked, moves the behavior to targetState and always returns true.
 */
public class BottomSheetStateCallback implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetStateCallback(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean a(View view, d_2.a_2 arguments) {
        this.behavior.D(targetState);
        return true;
    }
}
