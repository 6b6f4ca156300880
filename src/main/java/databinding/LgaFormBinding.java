/*
 * Adds nothing to ProfileAuthBinding: a single constructor takes the same eighteen parameters and
 * hands them to super in the same order, so every field and getRoot come from the parent.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The sign-up details screen's binding under the name the screen and its listeners build and read
 * it by; it is ProfileAuthBinding.
 */
public final class LgaFormBinding extends ProfileAuthBinding {
   /**
    * As a subclass it can go anywhere a ProfileAuthBinding is expected, which depends on the
    * parent staying non-final.
    */
   public LgaFormBinding(ScrollView root, MaterialButton btnContinue, MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, TextInputEditText matAddress, AutoCompleteTextView matDob, TextInputEditText matFirstname, AutoCompleteTextView matGender, TextInputEditText matLastname, AutoCompleteTextView matLga, AutoCompleteTextView matState, TextInputLayout tilAddress, TextInputLayout tilDob, TextInputLayout tilFirstname, TextInputLayout tilGender, TextInputLayout tilLastname, TextInputLayout tilLga, TextInputLayout tilState) {
      // Order must match the parent's constructor exactly; many parameters share a type, so a swap
      // would compile and bind the wrong view.
      super(root, btnContinue, confirmSheetBody, confirmSheetTitle, matAddress, matDob, matFirstname, matGender, matLastname, matLga, matState, tilAddress, tilDob, tilFirstname, tilGender, tilLastname, tilLga, tilState);
   }
}
