/*
 * Keeps the phone sign-up layout's views: country code and number inputs, the terms and privacy
 * check boxes with their link texts, the continue button and the confirm sheet's title and body.
 * Fourteen views come in through the constructor; termsCheck and privacyCheck are not parameters
 * but second names for two of them.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_phone_auth. The continue listener reads the two boxes as termsCheck and
 * privacyCheck; they are btnAcceptTerms and btnReadPp.
 */
public final class PhoneAuthBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialCheckBox btnAcceptTerms;
   public final MaterialButton btnContinue;
   /**
    * btnPp and btnTc are plain TextViews, separate from the check boxes, so ticking a box is a
    * different view from its link.
    */
   public final TextView btnPp;
   public final MaterialCheckBox btnReadPp;
   public final TextView btnTc;
   public final MaterialTextView confirmSheetBody;
   public final MaterialTextView confirmSheetTitle;
   public final LinearLayout layPhone;
   public final TextInputEditText matCountryCode;
   public final TextInputEditText matPhone;
   public final MaterialTextView textview4;
   public final TextInputLayout tilCountryCode;
   public final TextInputLayout tilPhone;
   /**
    * Always the same objects as btnAcceptTerms and btnReadPp, so a box's checked state is read the
    * same under either name.
    */
   public final MaterialCheckBox termsCheck;
   public final MaterialCheckBox privacyCheck;

   /**
    * Many parameters share MaterialCheckBox, TextView or TextInputEditText types, so the declared
    * order must be kept; a swap compiles silently.
    */
   public PhoneAuthBinding(ConstraintLayout root, MaterialCheckBox btnAcceptTerms, MaterialButton btnContinue, TextView btnPp, MaterialCheckBox btnReadPp, TextView btnTc, MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, LinearLayout layPhone, TextInputEditText matCountryCode, TextInputEditText matPhone, MaterialTextView textview4, TextInputLayout tilCountryCode, TextInputLayout tilPhone) {
      this.root = root;
      this.btnAcceptTerms = btnAcceptTerms;
      this.btnContinue = btnContinue;
      this.btnPp = btnPp;
      this.btnReadPp = btnReadPp;
      this.btnTc = btnTc;
      this.confirmSheetBody = confirmSheetBody;
      this.confirmSheetTitle = confirmSheetTitle;
      this.layPhone = layPhone;
      this.matCountryCode = matCountryCode;
      this.matPhone = matPhone;
      this.textview4 = textview4;
      this.tilCountryCode = tilCountryCode;
      this.tilPhone = tilPhone;
      // Copies the parameters, not the fields, so the aliases stay correct even if the assignments
      // above are reordered.
      this.termsCheck = btnAcceptTerms;
      this.privacyCheck = btnReadPp;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
