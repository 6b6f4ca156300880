/*
 * Handles only IME_ACTION_SEARCH, clicking btnSearch so the button's own listener does the work;
 * the sheet field is held but not read here.
 */
package app.invoice;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.onboarding.SheetAddSolbenexBinding;
import app.solbenex.ui.AddSolbenexSheet;

/**
 * The keyboard's search action on the pally search box: searches for the typed name, as the search
 * button does, and hides the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AddSolbenexSheet sheet;
    public final SheetAddSolbenexBinding binding;

    public SearchEditorActionListener(AddSolbenexSheet sheet, SheetAddSolbenexBinding binding) {
        this.sheet = sheet;
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the text view's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        binding.btnSearch.performClick();
        // True tells the text view the action was consumed.
        return true;
    }
}
