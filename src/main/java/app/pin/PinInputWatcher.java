/*
 * Text watcher for one PIN field that moves focus along the field list and submits the PIN when
 * the last field changes. Clearing a field moves focus to the previous field. A change in any
 * field except the last enables and focuses the next field. A change in the last field collects
 * all the field texts into the sheet's pin. If the result is non-empty, it sets pinState to
 * Loading and launches collection of the verify-pin flow in the view model's scope.
 */
package app.pin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.domain.utils.Result;
import com.miverix.resources.view.pinConfirmation.ConfirmationViewModel;

import request.RequestVerifyPin;
import ui.binding.FormFieldsBinding;
import app.ext.UiExtensionsKt;

import x4.ViewModelScope;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PinInputWatcher implements TextWatcher {
    public final TextInputEditText editText;
    public final int position;
    public final List fields;
    public final PinSheetFragment sheet;

    public PinInputWatcher(TextInputEditText editText, int position, List fields, PinSheetFragment sheet) {
        this.editText = editText;
        this.position = position;
        this.fields = fields;
        this.sheet = sheet;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // An emptied field hands focus to the previous field. At position 0 nothing happens.
        if (UiExtensionsKt.textOf(this.editText).length() == 0) {
            int position = this.position;
            if (position - 1 != -1) {
                ((TextInputEditText) this.fields.get(position - 1)).requestFocus();
                return;
            }
            return;
        }
        // With four fields, positions 0 to 2 advance focus. Position 3 falls through to
        // submission.
        if (this.position + 1 != this.fields.size()) {
            EditText nextField = (TextInputEditText) this.fields.get(this.position + 1);
            UiExtensionsKt.enableView(nextField);
            nextField.requestFocus();
            return;
        }
        FormFieldsBinding binding = (FormFieldsBinding) this.sheet.getBinding();
        PinSheetFragment pinSheetFragment = this.sheet;
        // The texts of every code field are folded into enteredPin in list order through d6.e_2.q.
        Iterator it = pinSheetFragment.getCodeFields().iterator();
        String enteredPin = "";
        while (it.hasNext()) {
            enteredPin = d6.e_2.q(enteredPin, UiExtensionsKt.textOf((TextInputEditText) it.next()));
        }
        pinSheetFragment.pin = enteredPin;
        // An empty result stops here, with no state change and no request.
        if (!(enteredPin.length() > 0)) {
            return;
        }
        ConfirmationViewModel confirmationViewModel = (ConfirmationViewModel) pinSheetFragment.viewModel.getValue();
        String userId = pinSheetFragment.userId;
        String pin = pinSheetFragment.pin;
        Objects.requireNonNull(confirmationViewModel);
        d6.e_2.k(userId, "userId");
        d6.e_2.k(pin, "pin");
        // Loading is published before the request starts, so that observers of pinState can show
        // progress.
        confirmationViewModel.pinState.setValue(VerifyPinResult.Loading.INSTANCE);
        // Integer.parseInt throws NumberFormatException for non-numeric text. It also drops
        // leading zeros, so "0123" is sent as 123.
        kotlinx.coroutines.flow.Flow<Result<Boolean>> resultFlow = confirmationViewModel.verifyPinUseCase.execute(new RequestVerifyPin(userId, Integer.parseInt(pin)));
        // Collection runs in the view model's scope rather than the view's, so it continues after
        // this callback returns and ends with the view model.
        v9.a_2.n(ViewModelScope.g(confirmationViewModel), null, 0, (scope, continuation) -> new VerifyPinCollector(resultFlow, confirmationViewModel).collect(continuation), 3, null);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
