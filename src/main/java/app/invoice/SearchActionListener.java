/*
 * Action id 3 (IME_ACTION_SEARCH) with text in matSearch sends that text and the stored user token
 * to the view model's invoice lookup. Action id 3 with an empty field shows a snackbar instead.
 * For every action id the keyboard is hidden and true is returned, so the event is always
 * consumed.
 */
package app.invoice;

import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.dashboard.loans.invoice.InvoiceViewModel;

import app.ext.UiExtensionsKt;
import app.loan2.UserIdAndToken;
import app.onboarding.InvoiceSheetBinding;

/**
 * Editor action of the invoice sheet's search field: the search key looks the typed receipt
 * number up, or asks for one when the field is empty.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    /**
     * Always 0 from the only constructor, and the switch below has only a default branch, so it
     * does not change the behaviour.
     */
    public final int type;
    /**
     * Stored as Object and cast back to the binding and the sheet in onEditorAction.
     */
    public final Object target;
    public final Object owner;

    public SearchActionListener(InvoiceSheetBinding binding, InvoiceSheetFragment fragment) {
        this.type = 0;
        this.target = binding;
        this.owner = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        switch (this.type) {
            default:
                final InvoiceSheetBinding binding = (InvoiceSheetBinding) this.target;
                final InvoiceSheetFragment sheet = (InvoiceSheetFragment) this.owner;
                int i2 = InvoiceSheetFragment.ZERO;
                d6.e_2.k(binding, "$this_apply");
                d6.e_2.k(sheet, "this$0");
                if (i == 3) {
                    TextInputEditText matSearch = binding.matSearch;
                    d6.e_2.i(matSearch, "matSearch");
                    if (UiExtensionsKt.textOfInput(matSearch).length() > 0) {
                        InvoiceViewModel viewModel = sheet.getViewModel();
                        TextInputEditText matSearch2 = binding.matSearch;
                        d6.e_2.i(matSearch2, "matSearch");
                        String textOfInput = UiExtensionsKt.textOfInput(matSearch2);
                        UserIdAndToken userIdAndToken = sheet.mUserIdAndToken;
                        // The lookup needs the sheet's stored token; if it was never set, this
                        // throws instead of sending a request.
                        if (userIdAndToken == null) {
                            d6.e_2.s("mUserIdAndToken");
                            throw null;
                        }
                        viewModel.invoice(textOfInput, userIdAndToken.token);
                        d6.e_2.i(view, "v");
                        sheet.hideKeyboard(view);
                        // Returns early, so the empty-field check below is skipped after a lookup.
                        return true;
                    }
                }
                if (i == 3) {
                    TextInputEditText matSearch3 = binding.matSearch;
                    d6.e_2.i(matSearch3, "matSearch");
                    // Reached with action 3 only when the field is empty, because the non-empty
                    // case has already returned.
                    if (UiExtensionsKt.textOfInput(matSearch3).length() == 0) {
                        RelativeLayout root = binding.root;
                        d6.e_2.i(root, "root");
                        UiExtensionsKt.showSnackbar(root, "Please enter invoice number");
                    }
                }
                d6.e_2.i(view, "v");
                sheet.hideKeyboard(view);
                // Any other action id, such as done or next, also hides the keyboard and is
                // reported as handled.
                return true;
        }
    }
}
