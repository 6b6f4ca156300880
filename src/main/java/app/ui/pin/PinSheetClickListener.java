/*
 * Handles the two buttons of CreatePinFragment, with the action code chosen at construction: 0
 * dismisses the sheet and any other value validates both PIN fields, then starts PIN creation on
 * the sheet's view model.
 */
package app.ui.pin;

import android.view.View;

import app.ext.UiExtensionsKt;
import app.viewmodel.ViewModelLauncher;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.resources.view.create_pin.CreatePinViewModel;

import java.util.Objects;

import ui.binding.LoginFormBinding;

public final class PinSheetClickListener implements View.OnClickListener {
    public final int action;
    public final CreatePinFragment fragment;

    public PinSheetClickListener(CreatePinFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 takes the submit path, and CreatePinFragment passes 1.
        switch (action) {
            case 0:
                {
                    BottomSheetDialogFragment sheet = this.fragment;
                    int initMarker = CreatePinFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    sheet.dismiss();
                    return;
                }
            default:
                {
                    CreatePinFragment sheet = this.fragment;
                    int initMarker = CreatePinFragment.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    TextInputEditText pinInput = ((LoginFormBinding) sheet.getBinding()).firstInput;
                    Intrinsics.checkNotNullExpressionValue(pinInput, "binding.etPin");
                    // Both values are read from the binding at click time, so they reflect what is
                    // currently typed.
                    String pin = UiExtensionsKt.textOfInput(pinInput);
                    TextInputEditText confirmInput = ((LoginFormBinding) sheet.getBinding()).secondInput;
                    Intrinsics.checkNotNullExpressionValue(confirmInput, "binding.etPinConfirm");
                    String pinConfirm = UiExtensionsKt.textOfInput(confirmInput);
                    int length = pin.length();
                    int one = 1;
                    // Creation starts only when both PINs have exactly four characters and match.
                    // Example: 1234 and 1235 are both four long but differ, so the three length
                    // checks below fail and "Pin does not match" is set on the confirm field.
                    if (length == 4 && pinConfirm.length() == 4 && Intrinsics.areEqual(pin, pinConfirm)) {
                        CreatePinViewModel viewModel = (CreatePinViewModel) sheet.viewModel.getValue();
                        Objects.requireNonNull(viewModel);
                        // The matching PIN goes to a CreatePinTask launched through the view
                        // model; state and effects then report the progress and result.
                        ViewModelLauncher.launch(viewModel, false, new CreatePinTask(viewModel, pin, null), 1);
                    } else if (pin.length() < 4) {
                        ((LoginFormBinding) sheet.getBinding()).firstInputLayout.setError("Pin must be 4 digits");
                    } else if (pinConfirm.length() < 4) {
                        ((LoginFormBinding) sheet.getBinding()).secondInputLayout.setError("Pin must be 4 digits");
                    } else if ((pin.length() == 0 ? 1 : 0) != 0) {
                        ((LoginFormBinding) sheet.getBinding()).firstInputLayout.setError("Required");
                    } else if ((pinConfirm.length() != 0 ? 0 : one) != 0) {
                        ((LoginFormBinding) sheet.getBinding()).secondInputLayout.setError("Required");
                    } else if (pin.length() == 4 && pinConfirm.length() == 4 && !Intrinsics.areEqual(pin, pinConfirm)) {
                        ((LoginFormBinding) sheet.getBinding()).secondInputLayout.setError("Pin does not match");
                    }
                    return;
                }
        }
    }
}
