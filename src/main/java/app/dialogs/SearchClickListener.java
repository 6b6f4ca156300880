/*
 * Starts an invoice lookup from the sheet's search field. A non-empty entry is passed with the
 * stored user token to the view model's invoice call, and the keyboard is then hidden; an empty
 * entry only shows a snackbar and sends nothing.
 */
package app.dialogs;

import android.view.View;

import app.ext.UiExtensionsKt;
import app.invoice.InvoiceSheetFragment;
import app.loan2.UserIdAndToken;
import app.onboarding.InvoiceSheetBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The search button of the invoice sheet: looks the typed receipt number up, or asks for one when
 * the field is empty.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final InvoiceSheetBinding binding;
    public final InvoiceSheetFragment fragment;

    public SearchClickListener(InvoiceSheetBinding binding, InvoiceSheetFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String text = UiExtensionsKt.textOfInput(binding.matSearch);
        // Only an empty string takes the snackbar branch; any other text, whatever it contains, is
        // sent.
        if (text.length() > 0) {
            // The user's token must be in the state before the click, or the click throws.
            UserIdAndToken userIdAndToken = fragment.mUserIdAndToken;
            if (userIdAndToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserIdAndToken");
                // Never reached, because the call above always throws; it only ends the branch.
                throw null;
            }
            fragment.getViewModel().invoice(text, userIdAndToken.token);
            // Runs after the request starts, so a throw on a missing token leaves the keyboard
            // open.
            fragment.hideKeyboard(view);
        } else {
            UiExtensionsKt.showSnackbar(binding.root, "Please enter invoice number");
        }
    }
}
