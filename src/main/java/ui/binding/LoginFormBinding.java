/*
 * Binds a login-style form: two text inputs with their TextInputLayout wrappers, a submit button,
 * a back button and a progress bar on a constraint-layout root. The constructor takes twelve views
 * but keeps eight; the title, subtitle, label text and help row are accepted and dropped, so this
 * binding offers no field for them.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LoginFormBinding implements ViewBinding {
    /** Root layout that contains all form fields and controls. */
    public final ConstraintLayout rootLayout;

    /**
     * Loading indicator shown during form submission.
     */
    public final ProgressBar progressBar;

    /** Primary input field. */
    public final TextInputEditText firstInput;

    /**
     * Layout wrapper for the first input field.
     */
    public final TextInputLayout firstInputLayout;

    /** Secondary input field. */
    public final TextInputEditText secondInput;

    /**
     * Layout wrapper for the second input field.
     */
    public final TextInputLayout secondInputLayout;

    /** Primary submit action button. */
    public final MaterialButton submitButton;

    /** Back navigation button. */
    public final ImageButton backButton;

    /**
     * Argument order follows neither the field order nor the input-and-wrapper pairing: both
     * layout wrappers come last, after the progress bar, so positional calls must match this list
     * exactly.
     */
    public LoginFormBinding(ConstraintLayout rootLayout,
                            ImageButton backButton,
                            MaterialButton submitButton,
                            MaterialTextView titleText,
                            MaterialTextView subtitleText,
                            TextInputEditText firstInput,
                            TextInputEditText secondInput,
                            MaterialTextView labelText,
                            ConstraintLayout helpRow,
                            ProgressBar progressBar,
                            TextInputLayout firstInputLayout,
                            TextInputLayout secondInputLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.progressBar = progressBar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout passed as rootLayout, which the ViewBinding contract
        // treats as the top view of the bound hierarchy.
        return rootLayout;
    }
}
