/*
 * Keeps the sign-up details layout's views in public final fields: the inputs the user fills, the
 * layouts that wrap them, the continue button and the confirm sheet's title and body. It is left
 * non-final so LgaFormBinding can extend it; with no inflate or bind, callers pass all eighteen
 * views themselves.
 */
package databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_profile_auth: names, address, state and local government, date of birth
 * and gender. The screen builds it as LgaFormBinding.
 */
public class ProfileAuthBinding implements ViewBinding {
   public final ScrollView root;
   public final MaterialButton btnContinue;
   public final MaterialTextView confirmSheetBody;
   public final MaterialTextView confirmSheetTitle;
   public final TextInputEditText matAddress;
   /**
    * Date of birth, gender, local government and state are AutoCompleteTextViews, so each can
    * offer a drop-down of choices; address and the names are free text.
    */
   public final AutoCompleteTextView matDob;
   public final TextInputEditText matFirstname;
   public final AutoCompleteTextView matGender;
   public final TextInputEditText matLastname;
   /**
    * The local government and state inputs are independent fields; any dependency between the two
    * choices lives in the screen, not here.
    */
   public final AutoCompleteTextView matLga;
   public final AutoCompleteTextView matState;
   public final TextInputLayout tilAddress;
   public final TextInputLayout tilDob;
   public final TextInputLayout tilFirstname;
   public final TextInputLayout tilGender;
   public final TextInputLayout tilLastname;
   public final TextInputLayout tilLga;
   public final TextInputLayout tilState;

   /**
    * Eighteen parameters with repeated types; LgaFormBinding passes its arguments straight
    * through, so changing this order means changing that call too.
    */
   public ProfileAuthBinding(ScrollView root, MaterialButton btnContinue, MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, TextInputEditText matAddress, AutoCompleteTextView matDob, TextInputEditText matFirstname, AutoCompleteTextView matGender, TextInputEditText matLastname, AutoCompleteTextView matLga, AutoCompleteTextView matState, TextInputLayout tilAddress, TextInputLayout tilDob, TextInputLayout tilFirstname, TextInputLayout tilGender, TextInputLayout tilLastname, TextInputLayout tilLga, TextInputLayout tilState) {
      this.root = root;
      this.btnContinue = btnContinue;
      this.confirmSheetBody = confirmSheetBody;
      this.confirmSheetTitle = confirmSheetTitle;
      this.matAddress = matAddress;
      this.matDob = matDob;
      this.matFirstname = matFirstname;
      this.matGender = matGender;
      this.matLastname = matLastname;
      this.matLga = matLga;
      this.matState = matState;
      this.tilAddress = tilAddress;
      this.tilDob = tilDob;
      this.tilFirstname = tilFirstname;
      this.tilGender = tilGender;
      this.tilLastname = tilLastname;
      this.tilLga = tilLga;
      this.tilState = tilState;
   }

   /**
    * Inherited unchanged by LgaFormBinding, so both names return the same ScrollView.
    */
   @Override
   public View getRoot() {
      return this.root;
   }
}
