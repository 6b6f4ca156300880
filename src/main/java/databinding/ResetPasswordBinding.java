/*
 * Builds the password-reset binding through inflate: the layout's ConstraintLayout root, its
 * continue button, and the e-mail input with its layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_reset_password: the e-mail the reset link goes to.
 */
public final class ResetPasswordBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton btnContinue;
   public final TextInputEditText matEmail;
   public final TextInputLayout tilEmail;

   public ResetPasswordBinding(ConstraintLayout root, MaterialButton btnContinue, TextInputEditText matEmail, TextInputLayout tilEmail) {
      this.root = root;
      this.btnContinue = btnContinue;
      this.matEmail = matEmail;
      this.tilEmail = tilEmail;
   }

   @Override
   public View getRoot() {
      return this.root;
   }

   /**
    * parent must be non-null when attachToParent is true, since addView is called on it; a null
    * parent with false is accepted.
    */
   public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating detached keeps view as the layout's own root, which the ConstraintLayout cast
      // below requires.
      View view = inflater.inflate(com.miverix.cashpally.R.layout.fragment_reset_password, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // An id not found gives a null field, and a child of the wrong type throws
      // ClassCastException.
      return new ResetPasswordBinding((ConstraintLayout) view, view.findViewById(com.miverix.cashpally.R.id.btn_continue),
            view.findViewById(com.miverix.cashpally.R.id.mat_email), view.findViewById(com.miverix.cashpally.R.id.til_email));
   }
}
