/*
 * Holds the views of the withdrawal confirmation sheet as typed fields: the amount, three text
 * views for the account, a close ImageButton and the withdraw button. The constructor takes
 * thirteen views already found and keeps seven of them. Nothing here looks views up or checks them
 * for null. getRoot returns the ConstraintLayout root.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of sheet_withdrawal_confirmation: the amount, the pay-out account's number, bank and
 * name, and the close and withdraw buttons.
 */
public final class WithdrawalConfirmationBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClear;

  public final MaterialButton btnWithdraw;

  public final MaterialTextView matAccountNo;

  public final MaterialTextView matBankName;

  public final MaterialTextView matFullName;

  /**
   * A plain TextView, unlike the three account fields, so only TextView methods are available
   * through this field.
   */
  public final TextView withdrawalAmount;

  /**
   * The divider, the details layout and the labels are looked up by the sheet but not kept.
   */
  public WithdrawalConfirmationBinding(ConstraintLayout root, ImageButton btnClear,
      MaterialButton btnWithdraw, View div, ConstraintLayout layDetails,
      MaterialTextView matAccountNo, MaterialTextView matBankName, MaterialTextView matFullName,
      TextView textview1, TextView textview2, MaterialTextView tilAccountNo,
      MaterialTextView tilInfo, TextView withdrawalAmount) {
    this.root = root;
    this.btnClear = btnClear;
    this.btnWithdraw = btnWithdraw;
    this.matAccountNo = matAccountNo;
    this.matBankName = matBankName;
    this.matFullName = matFullName;
    this.withdrawalAmount = withdrawalAmount;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
