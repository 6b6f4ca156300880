/*
 * Replaces an open alert dialog with a PIN-creation sheet. On click it shows a new
 * CreatePinFragment under the tag "CreatePinSheet" in the child fragment manager of the held
 * PinSheetFragment, then dismisses the dialog.
 */
package app.pin;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.pin.CreatePinFragment;

import java.util.Objects;

public final class CreatePinClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final PinSheetFragment pinSheet;

    public CreatePinClickListener(androidx.appcompat.app.AlertDialog dialog, PinSheetFragment pinSheetFragment) {
        this.dialog = dialog;
        this.pinSheet = pinSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        Fragment pinSheetFragment = this.pinSheet;
        int initTrigger = PinSheetFragment.INIT_TRIGGER;
        Objects.requireNonNull(pinSheetFragment);
        DialogFragment createPinSheet = new CreatePinFragment();
        // Because the new sheet goes into the pin sheet's child fragment manager, it is owned by
        // the pin sheet rather than by the activity.
        FragmentManager childFragmentManager = pinSheetFragment.getChildFragmentManager();
        d6.e_2.i(childFragmentManager, "childFragmentManager");
        d6.e_2.k(childFragmentManager, "fragmentManager");
        createPinSheet.show(childFragmentManager, "CreatePinSheet");
        // The dialog is dismissed only after the new sheet has been requested.
        dialog.dismiss();
    }
}
