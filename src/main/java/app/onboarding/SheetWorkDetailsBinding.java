/*
 * Holds the views of the work details sheet as typed fields: three text inputs, each with the
 * TextInputLayout that wraps it, plus a close ImageButton and a MaterialButton. Views arrive
 * already found through the constructor, which keeps nine of the eleven it receives. getRoot
 * returns the ConstraintLayout the sheet is built on.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of sheet_work_details: employer, work address and job title fields with their layouts,
 * the close and save buttons.
 */
public final class SheetWorkDetailsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClear;

  public final MaterialButton btnPay;

  /**
   * Text is read from the three mat fields. An error for one of them belongs on its matching til
   * layout below, which draws the message under the field it wraps.
   */
  public final TextInputEditText matEmployer;

  public final TextInputEditText matJobTitle;

  public final TextInputEditText matWorkAddress;

  public final TextInputLayout tilEmployer;

  public final TextInputLayout tilJobTitle;

  public final TextInputLayout tilWorkAddress;

  /**
   * The body text and the label are looked up by the sheet but not kept.
   */
  public SheetWorkDetailsBinding(ConstraintLayout root, ImageButton btnClear, MaterialButton btnPay,
      MaterialTextView confirmSheetBody, TextInputEditText matEmployer,
      TextInputEditText matJobTitle, TextInputEditText matWorkAddress, TextView textview1,
      TextInputLayout tilEmployer, TextInputLayout tilJobTitle, TextInputLayout tilWorkAddress) {
    this.root = root;
    this.btnClear = btnClear;
    this.btnPay = btnPay;
    this.matEmployer = matEmployer;
    this.matJobTitle = matJobTitle;
    this.matWorkAddress = matWorkAddress;
    this.tilEmployer = tilEmployer;
    this.tilJobTitle = tilJobTitle;
    this.tilWorkAddress = tilWorkAddress;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
