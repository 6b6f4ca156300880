/*
 * When its dialog is shown, this listener moves the given bottom-sheet behavior to the state
 * reported by the sheet's getSheetState. It then turns off dragging, so the user cannot drag the
 * sheet out of that state.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetBehavior behavior;

    public final BaseBottomSheet sheet;

    public BottomSheetShowListener(BottomSheetBehavior bottomSheetBehavior, BaseBottomSheet baseBottomSheet) {
        this.behavior = bottomSheetBehavior;
        this.sheet = baseBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetBehavior behavior = this.behavior;
        BaseBottomSheet sheet = this.sheet;
        behavior.setState(sheet.getSheetState());
        behavior.setDraggable(false);
    }
}
