/*
 * Serves two layouts through one class. The first constructor fills the six code fields; the
 * second fills the loan-row fields and leaves the code fields null. getRoot picks whichever root
 * was set, so users of either layout get a usable root.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of code_layout: the six one-digit fields of OtpCodeView; and of item_loan_history, a past
 * loan's row (the second constructor), whose views the history adapter reads.
 */
public final class CodeLayoutBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextInputEditText code1;
  public final TextInputEditText code2;
  public final TextInputEditText code3;
  public final TextInputEditText code4;
  public final TextInputEditText code5;
  public final TextInputEditText code6;

  public CodeLayoutBinding(LinearLayout root, TextInputEditText code1, TextInputEditText code2,
      TextInputEditText code3, TextInputEditText code4, TextInputEditText code5,
      TextInputEditText code6) {
    this.root = root;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
  }

  /**
   * Non-final and set only by the second constructor; on a code binding they stay null.
   */
  public ConstraintLayout rootLayout;
  public ImageButton img1;
  public MaterialTextView loanRequestAmount;
  public MaterialTextView loanRequestDate;
  public MaterialTextView loanRequestDuration;
  public MaterialTextView loanRequestReason;
  public MaterialTextView loanRequestStatus;

  public CodeLayoutBinding(ConstraintLayout rootLayout, ImageButton img1,
      MaterialTextView loanRequestAmount, MaterialTextView loanRequestDate,
      MaterialTextView loanRequestDuration, MaterialTextView loanRequestReason,
      MaterialTextView loanRequestStatus) {
    // Both constructors take seven arguments, so the cast on the first null is what selects the
    // LinearLayout constructor. Every code field, root included, is then null.
    this((LinearLayout) null, null, null, null, null, null, null);
    this.rootLayout = rootLayout;
    this.img1 = img1;
    this.loanRequestAmount = loanRequestAmount;
    this.loanRequestDate = loanRequestDate;
    this.loanRequestDuration = loanRequestDuration;
    this.loanRequestReason = loanRequestReason;
    this.loanRequestStatus = loanRequestStatus;
  }

  @Override
  public View getRoot() {
    // A row binding has root null, so rootLayout is returned; a code binding never sets
    // rootLayout, so root is returned.
    return this.root != null ? this.root : this.rootLayout;
  }
}
