/*
 * Binds a form layout of four text inputs, a back button, a button row and a progress bar, and
 * exposes the same view objects a second time under the PIN names code1 to code4, btnClear, pinLay
 * and pinLoading. Both sets of fields point at the same instances, so a change made through one
 * name shows through the other. The three text views passed in are not kept.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FormFieldsBinding implements ViewBinding {
    /** Root layout that contains all form elements. */
    public final ConstraintLayout rootLayout;

    /** First text input. */
    public final TextInputEditText nameInput;

    /** Second text input. */
    public final TextInputEditText numberInput;

    /** Third text input. */
    public final TextInputEditText codeInput;

    /** Fourth text input. */
    public final TextInputEditText amountInput;

    /** Back navigation button. */
    public final ImageButton backButton;

    /** Loading indicator shown during async operations. */
    public final ProgressBar progressBar;

    /** Action button strip. */
    public final LinearLayout buttonRow;

    /** The same views under the names the PIN sheet reads. */
    public final ImageButton btnClear;
    /**
     * code1 through code4 are the name, number, code and amount inputs, in that order.
     */
    public final TextInputEditText code1, code2, code3, code4;
    public final LinearLayout pinLay;
    public final ProgressBar pinLoading;

    /**
     * Parameter order differs from field order: the back button comes second, and titleText,
     * subtitleText and infoText sit between the inputs and the row but are accepted and never
     * stored.
     */
    public FormFieldsBinding(ConstraintLayout rootLayout,
                             ImageButton backButton,
                             TextInputEditText nameInput,
                             TextInputEditText numberInput,
                             TextInputEditText codeInput,
                             TextInputEditText amountInput,
                             MaterialTextView titleText,
                             MaterialTextView subtitleText,
                             MaterialTextView infoText,
                             LinearLayout buttonRow,
                             ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.codeInput = codeInput;
        this.amountInput = amountInput;
        this.buttonRow = buttonRow;
        this.progressBar = progressBar;
        // Aliasing starts here; since every field is final, each pair of names keeps referring to
        // the same view for the binding's whole life.
        this.btnClear = backButton;
        this.code1 = nameInput;
        this.code2 = numberInput;
        this.code3 = codeInput;
        this.code4 = amountInput;
        this.pinLay = buttonRow;
        this.pinLoading = progressBar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
