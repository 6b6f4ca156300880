/*
 * Holds the change-password sheet's views and builds them from the layout in one pass.
 * inflateBinding inflates with no parent and looks each id up in a fixed order. It stops at the
 * first missing id with an exception naming it, then casts the found views into the constructor by
 * position.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * Binding of sheet_change_password: the old, new and confirmed password fields, the four
 * password-rule rows, the continue and close buttons and a spinner.
 */
public final class ChangePasswordBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageButton btnClear;
  public final MaterialButton btnContinue;
  public final TextInputEditText matConfirmPassword;
  public final TextInputEditText matOldPassword;
  public final TextInputEditText matPassword;
  public final MaterialTextView passwordCapitalLetter;
  public final MaterialTextView passwordCharLength;
  public final MaterialTextView passwordNumber;
  public final MaterialTextView passwordSpecialChar;
  public final ProgressBar pinLoading;
  public final TextInputLayout tilConfirmPassword;
  public final TextInputLayout tilOldPassword;
  public final TextInputLayout tilPassword;

  public ChangePasswordBinding(ConstraintLayout root, ImageButton btnClear,
      MaterialButton btnContinue, TextInputEditText matConfirmPassword,
      TextInputEditText matOldPassword, TextInputEditText matPassword,
      MaterialTextView passwordCapitalLetter, MaterialTextView passwordCharLength,
      MaterialTextView passwordNumber, MaterialTextView passwordSpecialChar,
      ProgressBar pinLoading, TextInputLayout tilConfirmPassword, TextInputLayout tilOldPassword,
      TextInputLayout tilPassword) {
    this.root = root;
    this.btnClear = btnClear;
    this.btnContinue = btnContinue;
    this.matConfirmPassword = matConfirmPassword;
    this.matOldPassword = matOldPassword;
    this.matPassword = matPassword;
    this.passwordCapitalLetter = passwordCapitalLetter;
    this.passwordCharLength = passwordCharLength;
    this.passwordNumber = passwordNumber;
    this.passwordSpecialChar = passwordSpecialChar;
    this.pinLoading = pinLoading;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilOldPassword = tilOldPassword;
    this.tilPassword = tilPassword;
  }

  public static ChangePasswordBinding inflateBinding(LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied, since there is no
    // parent to build layout params from.
    View root = inflater.inflate(R.layout.sheet_change_password, null, false);
    // The order here is a contract: position i must match the cast at views[i] below. For example,
    // index 9 is pin_loading, cast to ProgressBar.
    int[] ids = {R.id.btn_clear, R.id.btn_continue, R.id.mat_confirm_password,
        R.id.mat_old_password, R.id.mat_password, R.id.password_capital_letter,
        R.id.password_char_length, R.id.password_number, R.id.password_special_char,
        R.id.pin_loading, R.id.til_confirm_password, R.id.til_old_password, R.id.til_password};
    View[] views = new View[ids.length];
    // Checks run in array order, so when several views are absent only the first one is reported.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into the package:type/name form, so the message
        // shows which view the layout lacks.
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only when every lookup returned non-null; a view whose type differs from its cast
    // throws ClassCastException.
    return new ChangePasswordBinding((ConstraintLayout) root, (ImageButton) views[0],
        (MaterialButton) views[1], (TextInputEditText) views[2], (TextInputEditText) views[3],
        (TextInputEditText) views[4], (MaterialTextView) views[5], (MaterialTextView) views[6],
        (MaterialTextView) views[7], (MaterialTextView) views[8], (ProgressBar) views[9],
        (TextInputLayout) views[10], (TextInputLayout) views[11], (TextInputLayout) views[12]);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
