/*
 * Keeps the change-PIN sheet's three inputs, their TextInputLayout wrappers, the title and body
 * texts, the spinner and the clear and continue buttons. These are final references supplied by
 * the caller, and the class looks nothing up itself.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of sheet_change_pin: the old, new and confirmed PIN fields with their layouts.
 */
public final class SheetChangePinBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageButton btnClear;
  public final MaterialButton btnContinue;
  public final MaterialTextView confirmSheetBody;
  public final MaterialTextView confirmSheetTitle;
  public final TextInputEditText etOldPin;
  /**
   * etPin and etPinConfirm are separate inputs. Nothing here compares them, so any match check is
   * left to the code that reads them.
   */
  public final TextInputEditText etPin;
  public final TextInputEditText etPinConfirm;
  public final ConstraintLayout pinLay;
  public final ProgressBar pinLoading;
  /**
   * Each til field pairs by name with an et field: tilOldPin with etOldPin, tilPin with etPin,
   * tilPinConfirm with etPinConfirm. Calling setError on one shows its message under the matching
   * input.
   */
  public final TextInputLayout tilOldPin;
  public final TextInputLayout tilPin;
  public final TextInputLayout tilPinConfirm;

  /**
   * Thirteen positional parameters. The three TextInputEditText arguments sit next to each other,
   * as do the three TextInputLayout ones, so a call that swaps the old and new PIN fields still
   * compiles.
   */
  public SheetChangePinBinding(ConstraintLayout root, ImageButton btnClear, MaterialButton btnContinue,
      MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle, TextInputEditText etOldPin,
      TextInputEditText etPin, TextInputEditText etPinConfirm, ConstraintLayout pinLay,
      ProgressBar pinLoading, TextInputLayout tilOldPin, TextInputLayout tilPin,
      TextInputLayout tilPinConfirm) {
    this.root = root;
    this.btnClear = btnClear;
    this.btnContinue = btnContinue;
    this.confirmSheetBody = confirmSheetBody;
    this.confirmSheetTitle = confirmSheetTitle;
    this.etOldPin = etOldPin;
    this.etPin = etPin;
    this.etPinConfirm = etPinConfirm;
    this.pinLay = pinLay;
    this.pinLoading = pinLoading;
    this.tilOldPin = tilOldPin;
    this.tilPin = tilPin;
    this.tilPinConfirm = tilPinConfirm;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
