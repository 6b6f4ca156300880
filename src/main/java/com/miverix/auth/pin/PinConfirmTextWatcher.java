/*
 * Watches the confirm-PIN field. Every text change calls resetError on its layout at once, then
 * posts a PinConfirmHideErrorTask to the main looper that repeats the call two seconds later if
 * the text length has not changed.
 */
package com.miverix.auth.pin;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import databinding.CreatePinBinding;
import app.ext.UiExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PinConfirmTextWatcher implements TextWatcher {
    public final CreatePinBinding binding;

    public PinConfirmTextWatcher(CreatePinBinding createPinBinding) {
        this.binding = createPinBinding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextInputLayout tilPinConfirm = this.binding.tilPinConfirm;
        Intrinsics.checkNotNullExpressionValue(tilPinConfirm, "tilPinConfirm");
        UiExtensionsKt.resetError(tilPinConfirm);
        Intrinsics.checkNotNull(charSequence);
        // A new Handler and task are created on each change and none is cancelled, so older tasks
        // fall through their length check. A null sequence fails the check above.
        new Handler(Looper.getMainLooper()).postDelayed(new PinConfirmHideErrorTask(charSequence.length(), charSequence, this.binding), 2000L);
    }
}
