/*
 * Clears the PIN field's error on every edit, then schedules a PinHideErrorTask on the main
 * thread. That task repeats the reset two seconds later if the entry kept its length and reached
 * three characters.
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

public final class PinTextWatcher implements TextWatcher {
    public final CreatePinBinding binding;

    public PinTextWatcher(CreatePinBinding createPinBinding) {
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
        TextInputLayout tilPin = this.binding.tilPin;
        Intrinsics.checkNotNullExpressionValue(tilPin, "tilPin");
        UiExtensionsKt.resetError(tilPin);
        Intrinsics.checkNotNull(charSequence);
        // Each keystroke posts its own uncancelled task, and only the one whose captured length
        // matches the current text acts. checkNotNull above throws on null text.
        new Handler(Looper.getMainLooper()).postDelayed(new PinHideErrorTask(charSequence.length(), charSequence, this.binding), 2000L);
    }
}
