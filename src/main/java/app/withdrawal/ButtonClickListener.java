/*
 * Handles the sheet's two buttons, choosing the behaviour from the action code given at
 * construction. Code 0 dismisses the sheet, and any other code opens a PIN sheet whose submit
 * handler starts the withdrawal.
 */
package app.withdrawal;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.pin.PinSheetFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miverix.domain.responseentities.auth.ResponseRegister;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawalConfirmationSheet sheet;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // Close button: dismiss the sheet
                    BottomSheetDialogFragment sheet = this.sheet;
                    int flag = WithdrawalConfirmationSheet.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    sheet.dismiss();
                    return;
                }
            default:
                {
                    // Withdraw button: ask for the PIN before withdrawing
                    WithdrawalConfirmationSheet sheet = this.sheet;
                    int flag = WithdrawalConfirmationSheet.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    ResponseRegister.UserDetails details = sheet.user;
                    // The user is only set once a state carrying user details has been rendered.
                    // Tapping earlier throws an uninitialized-property error naming mUser.
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUser");
                        // Never reached, since the call above always throws; it only ends the
                        // branch for the compiler.
                        throw null;
                    }
                    String id = details.getId();
                    FragmentManager childFragmentManager = sheet.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // Shown on the child fragment manager, so the PIN sheet belongs to this sheet.
                    // A submitted PIN goes to PinSubmitHandler, and the dismiss callback ignores
                    // its value.
                    new PinSheetFragment(id, "", new PinSubmitHandler(sheet), new DismissCallback())
                            .show(childFragmentManager, "ConfirmationSheet");
                    return;
                }
        }
    }

    public ButtonClickListener(WithdrawalConfirmationSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }
}
