/*
 * Keeps the new-device phone layout's views: the country code and number inputs with their
 * layouts, the continue button and the confirm sheet's title and body. There is no inflate or
 * bind, so callers find the nine views and pass them to the constructor.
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
 * Binding of fragment_add_phone: the phone a new device is checked with.
 */
public final class RegisterPhoneBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton btnContinue;
   public final MaterialTextView confirmSheetBody;
   public final MaterialTextView confirmSheetTitle;
   /**
    * Same names and types as the phone part of PhoneAuthBinding, without the terms and privacy
    * boxes.
    */
   public final TextInputEditText matCountryCode;
   public final TextInputEditText matPhone;
   public final MaterialTextView textview4;
   public final TextInputLayout tilCountryCode;
   public final TextInputLayout tilPhone;

   /**
    * The two inputs share a type, as do the two layouts and the three text views, so a swapped
    * argument compiles and binds the wrong view.
    */
   public RegisterPhoneBinding(ConstraintLayout root, MaterialButton btnContinue, MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, TextInputEditText matCountryCode, TextInputEditText matPhone, MaterialTextView textview4, TextInputLayout tilCountryCode, TextInputLayout tilPhone) {
      this.root = root;
      this.btnContinue = btnContinue;
      this.confirmSheetBody = confirmSheetBody;
      this.confirmSheetTitle = confirmSheetTitle;
      this.matCountryCode = matCountryCode;
      this.matPhone = matPhone;
      this.textview4 = textview4;
      this.tilCountryCode = tilCountryCode;
      this.tilPhone = tilPhone;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
