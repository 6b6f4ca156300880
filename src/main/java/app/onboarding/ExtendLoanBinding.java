/*
 * Holds typed references to the extend-loan sheet's views, given through the constructor. There is
 * no inflate method, so the caller looks the views up and passes them in.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the {@code sheet_extend_loan.xml} layout. The sheet looks all fourteen views up;
 * the ones it uses are kept.
 */
public final class ExtendLoanBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClear;

  public final MaterialButton btnContinue;

  public final MaterialTextView matDueDate;

  public final MaterialTextView matNewDueDate;

  public final ProgressBar pinLoading;

  /**
   * Argument order is fixed by the callers' positional calls. Of the fifteen arguments, the root,
   * the two buttons, the two due-date texts and the spinner become fields.
   */
  public ExtendLoanBinding(ConstraintLayout root, ImageButton btnClear, MaterialButton btnContinue,
      MaterialTextView confirmSheetBody, MaterialTextView confirmSheetTitle,
      ConstraintLayout layVerifyWorkEmail, MaterialTextView matDueDate,
      MaterialTextView matNewDueDate, ProgressBar pinLoading, MaterialTextView stepContent1,
      ImageView stepImg2, MaterialTextView stepLabel2, MaterialTextView tag1,
      MaterialTextView tilNewDue, MaterialTextView tilOldDue) {
    this.root = root;
    this.btnClear = btnClear;
    this.btnContinue = btnContinue;
    this.matDueDate = matDueDate;
    this.matNewDueDate = matNewDueDate;
    this.pinLoading = pinLoading;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
