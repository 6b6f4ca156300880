/*
 * Holds direct references to the views of a dialog-style panel, two buttons and two text views
 * inside a constraint layout, so callers reach them without looking views up. getRoot hands that
 * layout to whatever attaches the binding.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonsPanelBinding implements ViewBinding {
    /** Root constraint layout that hosts the button panel. */
    public final ConstraintLayout rootLayout;

    /** Cancel / secondary action button. */
    public final MaterialButton cancelButton;

    /** Confirm / primary action button. */
    public final MaterialButton confirmButton;

    /** Title text view. */
    public final MaterialTextView titleText;

    /** Message text view. */
    public final MaterialTextView messageText;

    /**
     * Stores each view exactly as passed; the binding does no lookup or null checking itself, so
     * the views it holds are whatever the caller supplies.
     */
    public ButtonsPanelBinding(ConstraintLayout rootLayout,
                               MaterialButton cancelButton,
                               MaterialButton confirmButton,
                               MaterialTextView titleText,
                               MaterialTextView messageText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
