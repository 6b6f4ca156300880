/*
 * Keeps the create-PIN layout's views in public final fields for the screen to read. There is no
 * inflate or bind method, so a caller must find the nine views itself and pass them to the
 * constructor in declared order.
 */
package databinding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_create_pin: the transaction PIN and its confirmation.
 */
public final class CreatePinBinding implements ViewBinding {
   public final CoordinatorLayout root;
   public final MaterialButton btnContinue;
   public final MaterialTextView confirmSheetBody;
   public final MaterialTextView confirmSheetTitle;
   /**
    * The PIN and its repeat are separate fields; tilPin and tilPinConfirm are the layouts that
    * wrap them, one to one.
    */
   public final TextInputEditText etPin;
   public final TextInputEditText etPinConfirm;
   public final MaterialTextView pinLabel;
   public final TextInputLayout tilPin;
   public final TextInputLayout tilPinConfirm;

   /**
    * Stores each view as given without a null check, so a view not found arrives as null and fails
    * only at its first use.
    */
   public CreatePinBinding(CoordinatorLayout root, MaterialButton btnContinue, MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, TextInputEditText etPin, TextInputEditText etPinConfirm, MaterialTextView pinLabel, TextInputLayout tilPin, TextInputLayout tilPinConfirm) {
      this.root = root;
      this.btnContinue = btnContinue;
      this.confirmSheetBody = confirmSheetBody;
      this.confirmSheetTitle = confirmSheetTitle;
      this.etPin = etPin;
      this.etPinConfirm = etPinConfirm;
      this.pinLabel = pinLabel;
      this.tilPin = tilPin;
      this.tilPinConfirm = tilPinConfirm;
   }

   /**
    * Returns the CoordinatorLayout that the constructor received.
    */
   @Override
   public View getRoot() {
      return this.root;
   }
}
