package app.auth.pin;

import android.view.View;

import app.solbenex.ui.SolbenexAdapter;

import app.auth.databinding.CreatePinBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.auth.pin.PinFragment;
import com.miverix.auth.pin.PinViewModel;
import com.miverix.domain.utils.Result;

import kotlin.jvm.internal.Intrinsics;

import request.RequestCreatePin;

import java.util.Objects;

import app.loan2.ResponseSolbenex;

import app.ext.UiExtensionsKt;

import app.lifecycle.ViewModelScopes;

import kotlinx.coroutines.flow.Flow;

import app.util2.AppUtilsKt;

/**
 * One listener class for two click targets. kind selects the branch and how owner, second and
 * third are cast.
 */
public final class PinClickListener implements View.OnClickListener {
    // 0: pin form submit, 1: solbenex request button
    public final int kind;
    public final Object owner;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size = this.kind;
        int size2 = 1;
        int i = 0;
        switch (size) {
            case 0:
                PinFragment this$0 = (PinFragment) this.owner;
                String userId = (String) this.second;
                String token = (String) this.third;
                int i2 = PinFragment.DEFAULT_INDEX;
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
                    viewModel.setLoading(true);
                    // Both request numbers come from the first field, which equals the second
                    // here. parseInt drops leading zeros, so "0123" is sent as 123.
                    Flow<Result<Boolean>> flow = viewModel.createPinUseCase.invoke(new RequestCreatePin(userId, Integer.parseInt(textOfInput), Integer.parseInt(textOfInput)), stringPlus);
                    AppUtilsKt.launchCoroutine(ViewModelScopes.scopeOf(viewModel), null, 0, new PostPinCoroutine(flow, null, viewModel), 3, null);
                } else if (textOfInput.length() < 4) {
                    ((CreatePinBinding) this$0.getBinding()).tilPin.setError("Pin must be 4 digits");
                } else if (textOfInput2.length() < 4) {
                    ((CreatePinBinding) this$0.getBinding()).tilPinConfirm.setError("Pin must be 4 digits");
                } else {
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
            default:
                SolbenexAdapter this$02 = (SolbenexAdapter) this.owner;
                ResponseSolbenex.Solbenex solbenex = (ResponseSolbenex.Solbenex) this.second;
                SolbenexAdapter.SolbenexViewHolder this$1 = (SolbenexAdapter.SolbenexViewHolder) this.third;
                int i3 = SolbenexAdapter.SolbenexViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(solbenex, "$solbenex");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // The holder is passed so the adapter's callback knows which row made the request.
                // The row then shows loading.
                this$02.onRequest.invoke(solbenex, this$1);
                this$1.setLoading(true);
                return;
        }
    }

    /**
     * Sets kind 1, the solbenex request branch.
     */
    public PinClickListener(SolbenexAdapter adapter, ResponseSolbenex.Solbenex solbenex, SolbenexAdapter.SolbenexViewHolder holder) {
        this.kind = 1;
        this.owner = adapter;
        this.second = solbenex;
        this.third = holder;
    }

    /**
     * Sets kind 0, the pin submit branch.
     */
    public PinClickListener(PinFragment fragment, String userId, String token) {
        this.kind = 0;
        this.owner = fragment;
        this.second = userId;
        this.third = token;
    }
}
