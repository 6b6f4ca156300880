/*
 * One listener class serves all three selfie-sheet buttons and chooses its action by the position
 * fixed at construction: 0 runs the done callback and closes the sheet, 1 opens the camera or
 * first asks for camera permission, and any other value closes the sheet.
 */
package app.idverify;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SheetClickListener implements View.OnClickListener {
	public final int position;
	public final SelfieSheetFragment owner;

	public SheetClickListener(SelfieSheetFragment owner, int i) {
		this.position = i;
		this.owner = owner;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (position) {
			case 0: {
				SelfieSheetFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// done must be assigned before the position-0 button is tapped, or the
				// uninitialised-property exception is thrown and the sheet stays open.
				Function0<Unit> done = fragment.done;
				if (done == null) {
					Intrinsics.throwUninitializedPropertyAccessException("done");
					throw null;
				}
				done.invoke();
				fragment.dismiss();
				return;
			}
			case 1: {
				SelfieSheetFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				if (fragment.hasCameraPermission()) {
					fragment.launchCamera();
				} else {
					// Request code 10 routes the answer to onRequestPermissionsResult, which
					// launches the camera once permission is granted.
					fragment.requestPermissions(SelfieSheetFragment.CAMERA_PERMISSIONS, 10);
				}
				return;
			}
			default: {
				BottomSheetDialogFragment fragment = owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				fragment.dismiss();
				return;
			}
		}
	}
}
