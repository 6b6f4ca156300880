/*
 * Keeps the new-loan sheet's root, the calendar and close controls, the continue button and the
 * texts for due date, loan amount and weekly rental.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the {@code sheet_prepare_new_loan.xml} layout. The sheet looks all fourteen
 * views up; the ones it uses are kept.
 */
public final class SheetPrepareNewLoanBinding implements ViewBinding {
  public final RelativeLayout root;

  /**
   * btnCalender is an ImageView rather than a button type, so it reacts only through a click
   * listener set on it.
   */
  public final ImageView btnCalender;

  public final ImageButton btnClose;

  public final MaterialButton btnContinue;

  /**
   * Text views rather than edit fields, so these values are shown to the user, not typed by them.
   */
  public final MaterialTextView matDueDate;

  public final MaterialTextView matLoanAmount;

  public final MaterialTextView matWeeklyRental;

  /**
   * Parameters follow the layout's views, fifteen with the root, but only seven are stored; a
   * caller needing any other must look it up on the root.
   */
  public SheetPrepareNewLoanBinding(RelativeLayout root, ImageView btnCalender,
      ImageButton btnClose, MaterialButton btnContinue, MaterialTextView labelDesc,
      MaterialTextView labelTitle, MaterialTextView matDueDate, MaterialTextView matLoanAmount,
      MaterialTextView matWeeklyRental, MaterialTextView n1, MaterialTextView n4,
      MaterialTextView tilCurrency1, MaterialTextView tilDue, MaterialTextView tilInfo,
      MaterialTextView tilTotal) {
    this.root = root;
    this.btnCalender = btnCalender;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.matDueDate = matDueDate;
    this.matLoanAmount = matLoanAmount;
    this.matWeeklyRental = matWeeklyRental;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
