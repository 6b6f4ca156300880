/*
 * Watches the first PIN field: every change clears its error at once and schedules a
 * PinLengthCheckRunnable two seconds later on the main thread.
 */
package app.ui.pin;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.ext.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.LoginFormBinding;

public final class PinTextWatcher implements TextWatcher {

    public final LoginFormBinding binding;

    public PinTextWatcher(LoginFormBinding binding) {
        this.binding = binding;
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        TextInputLayout tilPin = binding.firstInputLayout;
        Intrinsics.checkNotNullExpressionValue(tilPin, "tilPin");
        UiExtensionsKt.resetError(tilPin);
        Intrinsics.checkNotNull(text);
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // Every keystroke posts another pending check and none are removed, so a burst of typing
        // leaves several checks, each acting only if the length still matches.
        uiHandler.postDelayed(new PinLengthCheckRunnable(text.length(), text, binding), 2000);
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {};

    @Override
    public void afterTextChanged(Editable s) {};
}
