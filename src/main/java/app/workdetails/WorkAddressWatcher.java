/*
 * Links the work-details sheet's work-address input to its error display. Every edit, deletions
 * included, reaches afterTextChanged, which clears the error that validation set on
 * tilWorkAddress. The other two callbacks are left empty.
 */
package app.workdetails;

import android.text.Editable;
import android.text.TextWatcher;

import app.ext.UiExtensionsKt;
import app.onboarding.SheetWorkDetailsBinding;

/**
 * Clears the error of the WorkAddress field as soon as its text changes.
 */
public final class WorkAddressWatcher implements TextWatcher {
    public final SheetWorkDetailsBinding binding;

    public WorkAddressWatcher(SheetWorkDetailsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        UiExtensionsKt.clearError(binding.tilWorkAddress);
    }
}
