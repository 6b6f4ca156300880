/*
 * Keeps the PIN fragment, user id and token as untyped fields and casts them back on each click. A
 * click reads both PIN inputs through the fragment's CreatePinBinding. For a valid pair, it
 * switches the view model to loading, asks createPinUseCase for a request flow with the bearer
 * token, and hands that flow on in a PostPinCoroutine. For an invalid pair, it only sets an error
 * on one of the two TextInputLayouts, so nothing is sent.
 */
package app.auth.pin;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.auth.pin.PinFragment;
import com.miverix.auth.pin.PinViewModel;
import com.miverix.domain.utils.Result;

import databinding.CreatePinBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import lifecycle.ViewModelScopes;
import request.RequestCreatePin;
import v9.a_2;

import java.util.Objects;

import app.ext.UiExtensionsKt;

/**
 * Continue button of the create-PIN screen: with both fields four digits and equal, creates the
 * transaction PIN; else marks the field at fault.
 */
public final class CreatePinClickListener implements View.OnClickListener {
    /**
     * Typed as Object and cast back in onClick. The casts hold because only the constructor sets
     * these fields.
     */
    public final Object owner;
    public final Object second;
    public final Object third;

    public CreatePinClickListener(PinFragment fragment, String userId, String token) {
        this.owner = fragment;
        this.second = userId;
        this.third = token;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These act as booleans further down: size2 stays 1 when the confirm field is empty, and i
        // becomes 1 when the PIN field is empty.
        int size2 = 1;
        int i = 0;
        PinFragment this$0 = (PinFragment) this.owner;
        String userId = (String) this.second;
        String token = (String) this.third;
        int i2 = PinFragment.DEFAULT_INDEX;
        // A null fragment, userId or token stops the click here with an exception, before any
        // field is read.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(userId);
        Intrinsics.checkNotNull(token);
        TextInputEditText textInputEditText = ((CreatePinBinding) this$0.getBinding()).etPin;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.etPin");
        String textOfInput = UiExtensionsKt.textOfInput(textInputEditText);
        TextInputEditText textInputEditText2 = ((CreatePinBinding) this$0.getBinding()).etPinConfirm;
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "binding.etPinConfirm");
        String textOfInput2 = UiExtensionsKt.textOfInput(textInputEditText2);
        // Submits only when both fields are exactly 4 characters and equal. Otherwise
        // errors are tried in order: pin too short, confirm too short, then mismatch.
        if (textOfInput.length() == 4 && textOfInput2.length() == 4 && Intrinsics.areEqual(textOfInput, textOfInput2)) {
            PinViewModel viewModel = (PinViewModel) this$0.viewModel.getValue();
            Objects.requireNonNull(viewModel);
            // Token goes out as a bearer value, e.g. "abc" becomes "Bearer abc".
            String stringPlus = Intrinsics.stringPlus("Bearer ", token);
            // Loading is switched on before the request flow is built, and this listener never
            // switches it off.
            viewModel.setLoading(true);
            // Both request numbers come from the first field, which equals the second
            // here. parseInt drops leading zeros, so "0123" is sent as 123.
            Flow<Result<Boolean>> flow = viewModel.createPinUseCase.invoke(new RequestCreatePin(userId, Integer.parseInt(textOfInput), Integer.parseInt(textOfInput)), stringPlus);
            // Pairs the request flow with the view model in a PostPinCoroutine tied to the view
            // model's scope.
            a_2.n(ViewModelScopes.getViewModelScope(viewModel), null, 0, new PostPinCoroutine(flow, null, viewModel), 3, null);
        } else if (textOfInput.length() < 4) {
            ((CreatePinBinding) this$0.getBinding()).tilPin.setError("Pin must be 4 digits");
        } else if (textOfInput2.length() < 4) {
            ((CreatePinBinding) this$0.getBinding()).tilPinConfirm.setError("Pin must be 4 digits");
        } else {
            // Reached only when both entries have at least four characters but are not an equal
            // four-character pair. For "1234" and "1243", the chain ends at the mismatch error on
            // the confirm field.
            if (textOfInput.length() == 0) {
                i = 1;
            }
            if (i != 0) {
                ((CreatePinBinding) this$0.getBinding()).tilPin.setError("Required");
            } else {
                if (!(textOfInput2.length() == 0)) {
                    size2 = 0;
                }
                if (size2 != 0) {
                    ((CreatePinBinding) this$0.getBinding()).tilPinConfirm.setError("Required");
                } else if (textOfInput.length() == 4 && textOfInput2.length() == 4 && !Intrinsics.areEqual(textOfInput, textOfInput2)) {
                    ((CreatePinBinding) this$0.getBinding()).tilPinConfirm.setError("Pin does not match");
                }
            }
        }
        return;
    }
}
