/*
 * Handles the two buttons of the change-PIN sheet. Action 0 closes the sheet. Any other action
 * reads the three PIN fields, submits a change request through the fragment's view model when all
 * are valid, and otherwise marks one field with an error. The fragment's binding, view model and
 * token are all read at click time, not when the listener is built.
 */
package app.changepin;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.dashboard.changes.pin.ChangePinViewModel;

import java.util.Objects;

import app.onboarding.SheetChangePinBinding;

import app.ext.UiExtensionsKt;

import viewmodel.ViewModelLauncher;

/**
 * One class serves both buttons: the action code chosen at construction picks the branch, and the
 * fragment creates it with 0 for the clear button and 1 for continue.
 */
public final class ChangePinClickListener implements View.OnClickListener {
   public final int action;
   public final ChangePinFragment fragment;

   public ChangePinClickListener(ChangePinFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch (action) {
         // The clear button dismisses the sheet and leaves the fields untouched.
         case 0: {
            ChangePinFragment fragment = this.fragment;
            int i = ChangePinFragment.STATIC_INIT;
            fragment.dismiss();
            return;
         }
         default: {
            ChangePinFragment fragment = this.fragment;
            int i = ChangePinFragment.STATIC_INIT;
            TextInputEditText etOldPin = ((SheetChangePinBinding) fragment.getBinding()).etOldPin;
            String oldPin = UiExtensionsKt.textOfInput(etOldPin);
            TextInputEditText etPin = ((SheetChangePinBinding) fragment.getBinding()).etPin;
            String pin = UiExtensionsKt.textOfInput(etPin);
            TextInputEditText etPinConfirm = ((SheetChangePinBinding) fragment.getBinding()).etPinConfirm;
            String pinConfirm = UiExtensionsKt.textOfInput(etPinConfirm);
            // Submits only when all three inputs are exactly 4 characters and the two new entries
            // are equal. Otherwise the else-if chain below sets an error on the first check that
            // fails, so each click shows one message. For example, old "12", new "5678" and
            // confirm "5678" set only the old-pin error.
            if (pin.length() == 4 && pinConfirm.length() == 4 && oldPin.length() == 4 && Objects.equals(pin, pinConfirm)) {
               ChangePinViewModel viewModel = (ChangePinViewModel) fragment.viewModel.getValue();
               String token = fragment.token;
               Objects.requireNonNull(viewModel);
               // The request carries the view model, the old pin, the new pin and the fragment's
               // token to ViewModelLauncher.
               ViewModelLauncher.launch$default(viewModel, false, new ChangePinRequest(viewModel, oldPin, pin, token, null), 1);
            } else if (oldPin.length() < 4) {
               ((SheetChangePinBinding) fragment.getBinding()).tilOldPin.setError("Old pin must be 4 digits");
            } else if (pin.length() < 4) {
               ((SheetChangePinBinding) fragment.getBinding()).tilPin.setError("Pin must be 4 digits");
            } else if (pinConfirm.length() < 4) {
               ((SheetChangePinBinding) fragment.getBinding()).tilPinConfirm.setError("Pin must be 4 digits");
            } else if (oldPin.length() == 0) {
               ((SheetChangePinBinding) fragment.getBinding()).tilOldPin.setError("Required");
            } else if (pin.length() == 0) {
               ((SheetChangePinBinding) fragment.getBinding()).tilPin.setError("Required");
            } else if (pinConfirm.length() == 0) {
               ((SheetChangePinBinding) fragment.getBinding()).tilPinConfirm.setError("Required");
            } else if (pin.length() == 4 && pinConfirm.length() == 4 && !Objects.equals(pin, pinConfirm)) {
               ((SheetChangePinBinding) fragment.getBinding()).tilPinConfirm.setError("New pin does not match");
            }
            return;
         }
      }
   }
}
