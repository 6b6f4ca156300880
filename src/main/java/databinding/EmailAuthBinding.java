/*
 * Keeps the e-mail sign-up layout's views in public final fields: three inputs with their wrapping
 * layouts, four password-rule texts with passwordInfo, the continue button and the confirm sheet's
 * title and body. There is no inflate or bind, so the caller finds all fifteen views and passes
 * them in constructor order.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_email_auth: e-mail, password and its confirmation, with the password rules.
 */
public final class EmailAuthBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton btnContinue;
   public final MaterialTextView confirmSheetBody;
   public final MaterialTextView confirmSheetTitle;
   /**
    * The three editable inputs; the til fields below wrap them one to one (confirm with confirm,
    * e-mail with e-mail, password with password).
    */
   public final TextInputEditText matConfirmPassword;
   public final TextInputEditText matEmail;
   public final TextInputEditText matPassword;
   /**
    * One text view per password rule named in the layout: a capital letter, a character length, a
    * number and a special character.
    */
   public final MaterialTextView passwordCapitalLetter;
   public final MaterialTextView passwordCharLength;
   public final MaterialTextView passwordInfo;
   public final MaterialTextView passwordNumber;
   public final MaterialTextView passwordSpecialChar;
   public final TextInputLayout tilConfirmPassword;
   public final TextInputLayout tilEmail;
   public final TextInputLayout tilPassword;

   /**
    * Fifteen parameters with repeated types; swapping two of the same type, such as matEmail and
    * matPassword, still compiles but binds the wrong view.
    */
   public EmailAuthBinding(ConstraintLayout root, MaterialButton btnContinue, MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, TextInputEditText matConfirmPassword, TextInputEditText matEmail, TextInputEditText matPassword, MaterialTextView passwordCapitalLetter, MaterialTextView passwordCharLength, MaterialTextView passwordInfo, MaterialTextView passwordNumber, MaterialTextView passwordSpecialChar, TextInputLayout tilConfirmPassword, TextInputLayout tilEmail, TextInputLayout tilPassword) {
      this.root = root;
      this.btnContinue = btnContinue;
      this.confirmSheetBody = confirmSheetBody;
      this.confirmSheetTitle = confirmSheetTitle;
      this.matConfirmPassword = matConfirmPassword;
      this.matEmail = matEmail;
      this.matPassword = matPassword;
      this.passwordCapitalLetter = passwordCapitalLetter;
      this.passwordCharLength = passwordCharLength;
      this.passwordInfo = passwordInfo;
      this.passwordNumber = passwordNumber;
      this.passwordSpecialChar = passwordSpecialChar;
      this.tilConfirmPassword = tilConfirmPassword;
      this.tilEmail = tilEmail;
      this.tilPassword = tilPassword;
   }

   /**
    * Returns the ConstraintLayout root that the constructor received.
    */
   @Override
   public View getRoot() {
      return this.root;
   }
}
