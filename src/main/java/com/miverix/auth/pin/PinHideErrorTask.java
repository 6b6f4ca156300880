/*
 * Delayed check for the PIN field: it calls resetError on tilPin only if the text still has the
 * length captured when the task was posted and has at least three characters.
 */
package com.miverix.auth.pin;

import databinding.CreatePinBinding;
import app.ext.UiExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PinHideErrorTask implements Runnable {
    public final CreatePinBinding binding;
    public final int expectedLength;
    public final CharSequence text;

    public PinHideErrorTask(int i, CharSequence charSequence, CreatePinBinding createPinBinding) {
        this.expectedLength = i;
        this.text = charSequence;
        this.binding = createPinBinding;
    }

    @Override
    public final void run() {
        // Only act if the text was not edited during the delay
        if (this.expectedLength != this.text.length() || this.text.length() < 3) {
            return;
        }
        TextInputLayout tilPin = this.binding.tilPin;
        Intrinsics.checkNotNullExpressionValue(tilPin, "tilPin");
        UiExtensionsKt.resetError(tilPin);
    }
}
