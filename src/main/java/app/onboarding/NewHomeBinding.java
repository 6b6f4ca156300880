/*
 * Holds the newer home screen's views as final public fields. The home code uses them to fill the
 * balances, to show or hide the notification rows and to wire the shortcut and store cards. The
 * caller finds every view and passes it in. This class only stores them and returns the scroll
 * view as its root, and root and nestedScrollView are stored from separate arguments.
 */
package app.onboarding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.core.widget.NestedScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_home_new: the greeting, the cash and credit balances with their actions,
 * the notification cards (onboarding, vouch request, invoice), the shortcut cards and the partner
 * stores. The root scroll view is passed twice, as the root and as nestedScrollView.
 */
public final class NewHomeBinding implements ViewBinding {
  public final NestedScrollView root;
  public final MaterialTextView btnShop;
  public final MaterialTextView btnWithdraw;
  public final MaterialCardView cardCash;
  public final MaterialCardView cardInvite;
  public final MaterialCardView cardInvoice;
  /**
   * The three notification rows, cardInvoiceNoti, cardOnboardNoti and cardVouchNoti, are
   * ConstraintLayouts rather than MaterialCardViews like the other card fields. Card-only methods
   * such as setCardBackgroundColor are therefore not available on them.
   */
  public final ConstraintLayout cardInvoiceNoti;
  public final MaterialCardView cardLoan;
  public final ConstraintLayout cardOnboardNoti;
  public final MaterialCardView cardPasteProduct;
  public final MaterialCardView cardVouch;
  public final ConstraintLayout cardVouchNoti;
  public final MaterialCardView cardWithdraw;
  /**
   * Unlike HomeBinding, this binding has no walletBalance or incomeBalance field. The only balance
   * text fields are cashBalance and creditBalance.
   */
  public final MaterialTextView cashBalance;
  public final MaterialTextView cashLabel;
  public final MaterialTextView cashStatus;
  public final ConstraintLayout constraintLayout2;
  public final ConstraintLayout constraintLayout3;
  public final MaterialTextView creditBalance;
  /**
   * img1, img2 and img3 are ImageButtons, so each takes its own click listener, apart from any
   * card it sits in.
   */
  public final ImageButton img1;
  public final ImageButton img2;
  public final ImageButton img3;
  public final MaterialTextView incomeStatus;
  public final MaterialTextView invoiceAction;
  public final MaterialTextView invoiceDesc;
  /**
   * The four store cards ending in Img are MaterialCardViews, so a click listener covers each card
   * as a whole. layStores is kept with them as a layout callers can show or hide.
   */
  public final MaterialCardView jumiaImg;
  public final MaterialCardView kongaImg;
  public final ConstraintLayout layStores;
  /**
   * There are three separate spinners: loadingCash, loadingNoti and loadingWallet. Each area's
   * loading state is shown and cleared on its own, and hiding one leaves the others unchanged.
   */
  public final ProgressBar loadingCash;
  public final ProgressBar loadingNoti;
  public final ProgressBar loadingWallet;
  public final NestedScrollView nestedScrollView;
  public final MaterialTextView onboardAction;
  public final MaterialTextView onboardDesc;
  public final MaterialCardView porteImg;
  public final TextView qkAction;
  public final TextView qkNotification;
  public final MaterialCardView slotImg;
  public final ImageView stepImg1;
  /**
   * textview1 differs in case from textView2 to textView9, so the nine fields do not form one
   * naming series in code. Each is a plain TextView.
   */
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final TextView textView6;
  public final TextView textView7;
  public final TextView textView8;
  public final TextView textView9;
  public final TextView textview1;
  public final TextView username;
  public final MaterialTextView vouchAction;
  public final MaterialTextView vouchDesc;
  public final MaterialTextView walletLabel;

  /**
   * Fifty-two views are passed positionally, root first and the rest in alphabetical order.
   * Fourteen are MaterialTextView and twelve are plain TextView, so a swapped pair compiles and
   * only shows up as wrong text on screen. No argument is checked, and every one is stored.
   */
  public NewHomeBinding(NestedScrollView root,
      MaterialTextView btnShop,
      MaterialTextView btnWithdraw,
      MaterialCardView cardCash,
      MaterialCardView cardInvite,
      MaterialCardView cardInvoice,
      ConstraintLayout cardInvoiceNoti,
      MaterialCardView cardLoan,
      ConstraintLayout cardOnboardNoti,
      MaterialCardView cardPasteProduct,
      MaterialCardView cardVouch,
      ConstraintLayout cardVouchNoti,
      MaterialCardView cardWithdraw,
      MaterialTextView cashBalance,
      MaterialTextView cashLabel,
      MaterialTextView cashStatus,
      ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3,
      MaterialTextView creditBalance,
      ImageButton img1,
      ImageButton img2,
      ImageButton img3,
      MaterialTextView incomeStatus,
      MaterialTextView invoiceAction,
      MaterialTextView invoiceDesc,
      MaterialCardView jumiaImg,
      MaterialCardView kongaImg,
      ConstraintLayout layStores,
      ProgressBar loadingCash,
      ProgressBar loadingNoti,
      ProgressBar loadingWallet,
      NestedScrollView nestedScrollView,
      MaterialTextView onboardAction,
      MaterialTextView onboardDesc,
      MaterialCardView porteImg,
      TextView qkAction,
      TextView qkNotification,
      MaterialCardView slotImg,
      ImageView stepImg1,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8,
      TextView textView9,
      TextView textview1,
      TextView username,
      MaterialTextView vouchAction,
      MaterialTextView vouchDesc,
      MaterialTextView walletLabel) {
    this.root = root;
    this.btnShop = btnShop;
    this.btnWithdraw = btnWithdraw;
    this.cardCash = cardCash;
    this.cardInvite = cardInvite;
    this.cardInvoice = cardInvoice;
    this.cardInvoiceNoti = cardInvoiceNoti;
    this.cardLoan = cardLoan;
    this.cardOnboardNoti = cardOnboardNoti;
    this.cardPasteProduct = cardPasteProduct;
    this.cardVouch = cardVouch;
    this.cardVouchNoti = cardVouchNoti;
    this.cardWithdraw = cardWithdraw;
    this.cashBalance = cashBalance;
    this.cashLabel = cashLabel;
    this.cashStatus = cashStatus;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.creditBalance = creditBalance;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.incomeStatus = incomeStatus;
    this.invoiceAction = invoiceAction;
    this.invoiceDesc = invoiceDesc;
    this.jumiaImg = jumiaImg;
    this.kongaImg = kongaImg;
    this.layStores = layStores;
    this.loadingCash = loadingCash;
    this.loadingNoti = loadingNoti;
    this.loadingWallet = loadingWallet;
    this.nestedScrollView = nestedScrollView;
    this.onboardAction = onboardAction;
    this.onboardDesc = onboardDesc;
    this.porteImg = porteImg;
    this.qkAction = qkAction;
    this.qkNotification = qkNotification;
    this.slotImg = slotImg;
    this.stepImg1 = stepImg1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textview1 = textview1;
    this.username = username;
    this.vouchAction = vouchAction;
    this.vouchDesc = vouchDesc;
    this.walletLabel = walletLabel;
  }

  /**
   * Returns the NestedScrollView, so once it is attached the whole home screen scrolls as one
   * view.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
