/*
 * Binds the fingerprint set-up sheet's views, either through bind on an already inflated sheet or
 * through the constructor directly. The fields give the sheet its clear and continue buttons, a
 * progress bar, and the e-mail and password inputs with their layouts.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of sheet_add_fingerprint: the e-mail and password that fingerprint log-in will use.
 */
public final class FingerprintSheetBinding implements ViewBinding {
   public final LinearLayout root;
   public final ImageButton btnClear;
   public final MaterialButton btnContinue;
   public final ProgressBar loadingBar;
   public final TextInputLayout tilEmail;
   public final TextInputEditText matEmail;
   public final TextInputLayout tilPassword;
   public final TextInputEditText matPassword;

   /**
    * Argument order matches the fields, with each input after its TextInputLayout and e-mail
    * before password.
    */
   public FingerprintSheetBinding(LinearLayout root, ImageButton btnClear, MaterialButton btnContinue, ProgressBar loadingBar, TextInputLayout tilEmail, TextInputEditText matEmail, TextInputLayout tilPassword, TextInputEditText matPassword) {
      this.root = root;
      this.btnClear = btnClear;
      this.btnContinue = btnContinue;
      this.loadingBar = loadingBar;
      this.tilEmail = tilEmail;
      this.matEmail = matEmail;
      this.tilPassword = tilPassword;
      this.matPassword = matPassword;
   }

   @Override
   public View getRoot() {
      return this.root;
   }

   /**
    * Casts view itself to LinearLayout, so it must be the sheet's root, and looks the seven
    * children up by id beneath it.
    */
   public static FingerprintSheetBinding bind(View view) {
      // findViewById gives null for an id not in the tree, and that null is stored unchecked; a
      // child of the wrong type throws ClassCastException here.
      return new FingerprintSheetBinding((LinearLayout) view, view.findViewById(com.miverix.cashpally.R.id.btn_clear), view.findViewById(com.miverix.cashpally.R.id.btn_continue),
            view.findViewById(com.miverix.cashpally.R.id.loading_bar), view.findViewById(com.miverix.cashpally.R.id.til_email), view.findViewById(com.miverix.cashpally.R.id.mat_email),
            view.findViewById(com.miverix.cashpally.R.id.til_password), view.findViewById(com.miverix.cashpally.R.id.mat_password));
   }
}
