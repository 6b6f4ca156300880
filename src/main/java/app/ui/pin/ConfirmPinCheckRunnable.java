/*
 * Delayed task posted by ConfirmPinTextWatcher that clears the confirm field's error when the text
 * length recorded at posting equals the sequence's length at run time and is at least 3.
 */
package app.ui.pin;

import com.google.android.material.textfield.TextInputLayout;

import app.ext.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.LoginFormBinding;

public final class ConfirmPinCheckRunnable implements Runnable {
    public final int length;
    public final CharSequence sequence;
    public final LoginFormBinding binding;

    // Clears the error once the text has stayed unchanged for the delay.
    @Override
    public final void run() {
        // Example: posted at length 4 and still 4 when run, so the error is cleared; typing on to
        // 5 in the meantime makes 4 != 5 and the task does nothing.
        if (this.length == this.sequence.length() && this.sequence.length() >= 3) {
            TextInputLayout tilPinConfirm = this.binding.secondInputLayout;
            Intrinsics.checkNotNullExpressionValue(tilPinConfirm, "tilPinConfirm");
            UiExtensionsKt.resetError(tilPinConfirm);
        }

    }

    public ConfirmPinCheckRunnable(int length, CharSequence sequence, LoginFormBinding binding) {
        this.length = length;
        this.sequence = sequence;
        this.binding = binding;
    }
}
