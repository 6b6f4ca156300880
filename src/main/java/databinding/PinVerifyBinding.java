/*
 * Builds the PIN-entry binding through inflate, which finds the four digit fields by id. The
 * pinDigit fields are the same four views again under the names the PIN watcher reads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of fragment_enter_pin: the four digits of the transaction PIN that verifies a new
 * device. The PIN watcher reads them as pinDigit1 to pinDigit4.
 */
public final class PinVerifyBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextInputEditText code1;
   public final TextInputEditText code2;
   public final TextInputEditText code3;
   public final TextInputEditText code4;
   /**
    * Set from the constructor's parameters, so pinDigitN and codeN are always one object for N
    * from 1 to 4.
    */
   public final TextInputEditText pinDigit1;
   public final TextInputEditText pinDigit2;
   public final TextInputEditText pinDigit3;
   public final TextInputEditText pinDigit4;

   public PinVerifyBinding(LinearLayout root, TextInputEditText code1, TextInputEditText code2, TextInputEditText code3, TextInputEditText code4) {
      this.root = root;
      this.code1 = code1;
      this.code2 = code2;
      this.code3 = code3;
      this.code4 = code4;
      this.pinDigit1 = code1;
      this.pinDigit2 = code2;
      this.pinDigit3 = code3;
      this.pinDigit4 = code4;
   }

   @Override
   public View getRoot() {
      return this.root;
   }

   /**
    * parent may be null only when attachToParent is false; the layout is inflated detached and
    * added afterwards, so view stays the LinearLayout root the cast needs.
    */
   public static PinVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(com.miverix.cashpally.R.layout.fragment_enter_pin, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // Ids code1 to code4 map in order to pinDigit1 to pinDigit4; a missing id leaves both names
      // for that digit null.
      return new PinVerifyBinding((LinearLayout) view, view.findViewById(com.miverix.cashpally.R.id.code1), view.findViewById(com.miverix.cashpally.R.id.code2),
            view.findViewById(com.miverix.cashpally.R.id.code3), view.findViewById(com.miverix.cashpally.R.id.code4));
   }
}
