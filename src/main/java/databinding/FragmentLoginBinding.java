/*
 * Builds the log-in screen's binding, normally through inflate, which inflates the layout and
 * looks its ten children up by id. The screen then reads the public fields to wire the e-mail and
 * password inputs, the fingerprint button and label, and the contact, sign-up and reset links.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_login: e-mail and password, log-in by fingerprint, and the links to sign-up,
 * the password reset and support.
 */
public final class FragmentLoginBinding implements ViewBinding {
   public final ScrollView root;
   public final MaterialTextView btnContact;
   public final MaterialButton btnContinue;
   public final MaterialTextView btnCreateAccount;
   /**
    * The fingerprint button and fingerprintLabel are separate views, so showing or hiding
    * fingerprint log-in means changing both.
    */
   public final ImageButton btnFingerprint;
   public final MaterialTextView btnResetPassword;
   public final MaterialTextView fingerprintLabel;
   public final TextInputEditText matEmail;
   public final TextInputEditText matPassword;
   public final TextInputLayout tilEmail;
   public final TextInputLayout tilPassword;

   public FragmentLoginBinding(ScrollView root, MaterialTextView btnContact, MaterialButton btnContinue, MaterialTextView btnCreateAccount, ImageButton btnFingerprint, MaterialTextView btnResetPassword, MaterialTextView fingerprintLabel, TextInputEditText matEmail, TextInputEditText matPassword, TextInputLayout tilEmail, TextInputLayout tilPassword) {
      this.root = root;
      this.btnContact = btnContact;
      this.btnContinue = btnContinue;
      this.btnCreateAccount = btnCreateAccount;
      this.btnFingerprint = btnFingerprint;
      this.btnResetPassword = btnResetPassword;
      this.fingerprintLabel = fingerprintLabel;
      this.matEmail = matEmail;
      this.matPassword = matPassword;
      this.tilEmail = tilEmail;
      this.tilPassword = tilPassword;
   }

   @Override
   public View getRoot() {
      return this.root;
   }

   /**
    * Works like a generated inflate: parent may be null only when attachToParent is false, since
    * addView is called on it otherwise.
    */
   public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached so that the returned view is the layout's own ScrollView root rather
      // than parent; with attach true, inflate would return parent and the cast below would fail.
      View view = inflater.inflate(com.miverix.cashpally.R.layout.fragment_login, parent, false);
      // Adding afterwards gives the same tree as attaching during inflate, while keeping view as
      // the layout root; a fragment passes false and lets the framework add the view.
      if (attachToParent) {
         parent.addView(view);
      }
      // Each lookup is cast to its parameter's type: an id missing from the layout gives a null
      // field, and a view of the wrong type throws ClassCastException.
      return new FragmentLoginBinding((ScrollView) view,
            view.findViewById(com.miverix.cashpally.R.id.btn_contact),
            view.findViewById(com.miverix.cashpally.R.id.btn_continue),
            view.findViewById(com.miverix.cashpally.R.id.btn_create_account),
            view.findViewById(com.miverix.cashpally.R.id.btn_fingerprint),
            view.findViewById(com.miverix.cashpally.R.id.btn_reset_password),
            view.findViewById(com.miverix.cashpally.R.id.fingerprint_label),
            view.findViewById(com.miverix.cashpally.R.id.mat_email),
            view.findViewById(com.miverix.cashpally.R.id.mat_password),
            view.findViewById(com.miverix.cashpally.R.id.til_email),
            view.findViewById(com.miverix.cashpally.R.id.til_password));
   }
}
