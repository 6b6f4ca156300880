/*
 * Keeps the code-entry layout's views for the screen and its listeners. The caller passes ten
 * views, and one more field is filled from them, so the listeners and the layout name reach the
 * same code view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.resources.view.OtpCodeView;

/**
 * Binding of fragment_enter_code, the SMS code screen of sign-up and of a new device. The continue
 * listeners read the code view as codeInput; it is codesView.
 */
public final class EnterCodeBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final MaterialButton btnContinue;
   public final MaterialTextView btnResend;
   public final OtpCodeView codesView;
   public final MaterialTextView confirmSheetBody;
   public final MaterialTextView confirmSheetTitle;
   public final MaterialTextView countDown;
   public final LinearLayout layResend;
   public final MaterialTextView textview2;
   public final MaterialTextView textview3;
   /**
    * Not a constructor parameter: it is always the same object as codesView, so code typed into
    * the view is read through either name.
    */
   public final OtpCodeView codeInput;

   /**
    * Ten parameters of repeated types in declared order; a swap between two MaterialTextViews
    * compiles and binds the wrong view.
    */
   public EnterCodeBinding(ConstraintLayout root, MaterialButton btnContinue, MaterialTextView btnResend, OtpCodeView codesView, MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, MaterialTextView countDown, LinearLayout layResend, MaterialTextView textview2, MaterialTextView textview3) {
      this.root = root;
      this.btnContinue = btnContinue;
      this.btnResend = btnResend;
      this.codesView = codesView;
      this.confirmSheetBody = confirmSheetBody;
      this.confirmSheetTitle = confirmSheetTitle;
      this.countDown = countDown;
      this.layResend = layResend;
      this.textview2 = textview2;
      this.textview3 = textview3;
      // Takes the parameter rather than the field, so it holds regardless of assignment order; a
      // null codesView leaves both names null.
      this.codeInput = codesView;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
