/*
 * Bottom sheet that shows the current loan's payment link with options to close, pay by card, open
 * the link or share it. setupViews strips double quotes from the payment link and wires each
 * button to a listener that carries an action code. It dismisses at once if responseCurrentLoan is
 * null. createBinding inflates sheet_pay_now and checks each required child view in turn, throwing
 * with the resource name of the first one missing. onDone, responseCurrentLoan and userIdAndToken
 * are not set in this class, and the listeners read them later.
 */
package app.jallerix;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.loan2.CurrentLoanResponse;
import app.loan2.UserIdAndToken;

import app.onboarding.ChoiceSheetBinding;

import app.sheet.LoadingSheet;

import app.text.StringUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

public final class JalleRixFragment extends HiltSheetFragment<ChoiceSheetBinding> {

  public static final int ITEM_ID = 0;

  /**
   * Run by DismissCallback just before it dismisses this sheet.
   */
  public sc.a_2<hc.i_2> onDone;

  public CurrentLoanResponse.LoanDetails responseCurrentLoan;
  public UserIdAndToken userIdAndToken;

  @Override
  public void setupViews() {
    // Assigned before the loan check, so it is set even on the early-dismiss path.
    loadingSheet = new LoadingSheet(null, 1);
    if (responseCurrentLoan == null) {
      dismiss();
      return;
    }

    ChoiceSheetBinding binding = getBinding();

    // Removes every double quote, e.g. "abc/links/9" with its quotes becomes abc/links/9.
    String link = StringUtils.replace(responseCurrentLoan.getPaymentLink(), "\"", "", false, 4);

    // Only the shown text swaps links for friends, so abc/links/9 is shown as abc/friends/9, while
    // optionButton2 still gets the unchanged link.
    binding.titleText.setText(StringUtils.replace(link, "links", "friends", false, 4));
    // Action codes pick the branch in each listener: here 0 closes and 1 opens the pay-card sheet;
    // for ShareLinkClickListener 0 opens the link and 1 shares it.
    binding.closeButton.setOnClickListener(new SheetClickListener(this, 0));
    binding.optionButton1.setOnClickListener(new SheetClickListener(this, 1));
    binding.optionButton2.setOnClickListener(new ShareLinkClickListener(this, link, 0));
    binding.optionButton3.setOnClickListener(new ShareLinkClickListener(this, link, 1));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.CustomBttmSheetDialogTheme);
  }

  @Override
  public ChoiceSheetBinding createBinding() {
    View root = LayoutInflater.from(getContext()).inflate(R.layout.sheet_pay_now, null, false);
    // idss always holds the id of the view being looked up, so a miss reports that view.
    int idss = R.id.btn_clear;
    // On a miss, each lookup breaks out of this block and skips the return, so control reaches the
    // throw below.
    missingView:
    {
      ImageButton btnClear = ViewBindings.findChildViewById(root, idss);

      if (btnClear == null) {
        break missingView;
      }
      idss = R.id.btn_pay_bank;
      MaterialButton btnPayBank = ViewBindings.findChildViewById(root, idss);

      if (btnPayBank == null) {
        break missingView;
      }
      idss = R.id.btn_pay_card;
      MaterialButton btnPayCard = ViewBindings.findChildViewById(root, idss);

      if (btnPayCard == null) {
        break missingView;
      }
      idss = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(root, idss);

      if (btnShare == null) {
        break missingView;
      }
      idss = R.id.op_content_1;
      MaterialTextView opContent1 = ViewBindings.findChildViewById(root, idss);

      if(opContent1 == null) {
        break missingView;
      }
      idss = R.id.op_content_2;
      MaterialTextView opContent2 = ViewBindings.findChildViewById(root, idss);

      if(opContent2 == null){
        break missingView;
      }
      idss = R.id.op_label_1;
      MaterialTextView opLabel1 = ViewBindings.findChildViewById(root, idss);

      if(opLabel1 == null){
        break missingView;
      }
      idss = R.id.op_label_2;
      MaterialTextView opLabel2 = ViewBindings.findChildViewById(root, idss);

      if(opLabel2 == null){
        break missingView;
      }
      idss = R.id.payment_link;
      MaterialTextView paymentLink = ViewBindings.findChildViewById(root, idss);

      if(paymentLink == null){
        break missingView;
      }
      idss = R.id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(root, idss);

      if(textView1 == null){
        break missingView;
      }
      idss = R.id.textview2;
      TextView textView2 = ViewBindings.findChildViewById(root, idss);

      if(textView2 == null){
        break missingView;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ChoiceSheetBinding((ConstraintLayout) root, btnClear, btnPayBank, btnPayCard, btnShare, opContent1, opContent2, opLabel1, opLabel2, paymentLink, textView1, textView2);
    }
    // idss still holds the id that failed, e.g. if btn_pay_card is absent the message ends with
    // its full resource name.
    String resourceName = root.getResources().getResourceName(idss);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onSheetStateChanged(int newState) {

  }

  @Override
  public int getSheetState() {
    return 3;
  }

  @Override
  public int getLayoutId() {
    // Must name the same layout that createBinding inflates.
    return R.layout.sheet_pay_now;
  }
}
