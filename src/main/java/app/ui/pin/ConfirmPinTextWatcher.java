/*
 * Watches the confirm-PIN field: every change clears its error at once and schedules a
 * ConfirmPinCheckRunnable two seconds later on the main thread.
 */
package app.ui.pin;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ext.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.LoginFormBinding;

public final class ConfirmPinTextWatcher implements TextWatcher {

    public final LoginFormBinding binding;

    public ConfirmPinTextWatcher(LoginFormBinding binding) {
        this.binding = binding;
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        TextInputLayout tilPin = binding.secondInputLayout;
        Intrinsics.checkNotNullExpressionValue(tilPin, "tilPinConfirm");
        UiExtensionsKt.resetError(tilPin);

        Intrinsics.checkNotNull(text);
        // A new Handler is made per keystroke and earlier posts are not cancelled, so every change
        // leaves its own pending check, each acting only if the length still matches.
        android.os.Handler uiHandler = new android.os.Handler(Looper.getMainLooper());
        uiHandler.postDelayed(new app.ui.pin.ConfirmPinCheckRunnable(text.length(), text, binding), (long)2000);
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {};

    @Override
    public void afterTextChanged(Editable s) {};
}
