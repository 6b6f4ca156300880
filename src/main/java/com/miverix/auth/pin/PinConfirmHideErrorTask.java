/*
 * Runs after a delay and calls resetError on the confirm-PIN layout, but only when the watched
 * text still has the length recorded at post time and has at least three characters.
 */
package com.miverix.auth.pin;

import databinding.CreatePinBinding;
import app.ext.UiExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PinConfirmHideErrorTask implements Runnable {
    public final CreatePinBinding binding;
    public final int expectedLength;
    public final CharSequence text;

    public PinConfirmHideErrorTask(int i, CharSequence charSequence, CreatePinBinding createPinBinding) {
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
        TextInputLayout tilPinConfirm = this.binding.tilPinConfirm;
        Intrinsics.checkNotNullExpressionValue(tilPinConfirm, "tilPinConfirm");
        UiExtensionsKt.resetError(tilPinConfirm);
    }
}
