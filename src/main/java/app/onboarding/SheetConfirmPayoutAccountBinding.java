/*
 * Keeps the payout-confirmation views that callers update: the account number and name texts, the
 * bank dropdown, the name-lookup spinner and the clear and send buttons. The class only stores
 * what it is given and returns the root.
 */
package app.onboarding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of sheet_confirm_payout_account: the stored account number, the bank list, the account
 * name the name inquiry returns, and the close and send buttons.
 */
public final class SheetConfirmPayoutAccountBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClear;

  public final MaterialButton btnSend;

  /**
   * matAccountName and matAccountNo are text views, not inputs, so whatever they show is set from
   * code.
   */
  public final MaterialTextView matAccountName;

  public final MaterialTextView matAccountNo;

  /**
   * matBank is an AutoCompleteTextView, so the bank choices appear only once the caller sets an
   * adapter on it. This binding sets none.
   */
  public final AutoCompleteTextView matBank;

  public final ProgressBar nameLoading;

  /**
   * The divider, labels and the bank field's layout are looked up by the sheet but not kept.
   */
  public SheetConfirmPayoutAccountBinding(ConstraintLayout root, ImageButton btnClear,
      MaterialButton btnSend, View div, MaterialTextView matAccountName,
      MaterialTextView matAccountNo, AutoCompleteTextView matBank, ProgressBar nameLoading,
      TextView textview1, TextView textview2, MaterialTextView tilAccountName,
      MaterialTextView tilAccountNo, MaterialTextView tilBank, TextInputLayout tilBank2) {
    // Of the fourteen views passed in, seven are kept. div, textview1, textview2, the three til
    // labels and tilBank2 are dropped once the constructor returns.
    this.root = root;
    this.btnClear = btnClear;
    this.btnSend = btnSend;
    this.matAccountName = matAccountName;
    this.matAccountNo = matAccountNo;
    this.matBank = matBank;
    this.nameLoading = nameLoading;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
