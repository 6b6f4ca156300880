/*
 * Delayed task posted by PinTextWatcher that clears the first PIN field's error when the text
 * length recorded at posting equals the sequence's length at run time and is at least 3.
 */
package app.ui.pin;

import com.google.android.material.textfield.TextInputLayout;

import app.ext.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.LoginFormBinding;

public final class PinLengthCheckRunnable implements Runnable {
    public final int length;
    public final CharSequence sequence;
    public final LoginFormBinding binding;

    // Clears the error once the text has stayed unchanged for the delay.
    @Override
    public final void run() {
        // Example: posted at length 3 and still 3 after the delay, so the error is reset; posted
        // at 2, it never acts because 2 is below the minimum.
        if (this.length == this.sequence.length() && this.sequence.length() >= 3) {
            TextInputLayout tilPin = this.binding.firstInputLayout;
            Intrinsics.checkNotNullExpressionValue(tilPin, "tilPin");
            UiExtensionsKt.resetError(tilPin);
        }

    }

    public PinLengthCheckRunnable(int length, CharSequence sequence, LoginFormBinding binding) {
        this.length = length;
        this.sequence = sequence;
        this.binding = binding;
    }
}
