/*
 * Holds direct references to the older home screen's views so the screen's code can read and
 * change them without repeated lookups. Whoever builds it finds each view and passes it in. The
 * class does no inflation or lookup: it stores the references and hands back the root for the
 * host. Every field is final and public, so the set of views is fixed once the constructor
 * returns.
 */
package app.onboarding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_home (the older home screen): balances, the latest invoice card, the loan and
 * request rows and their buttons.
 */
public final class HomeBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageButton btnRefresh;
  /**
   * btnRequest, btnVouches and btnWithdraw are typed as MaterialTextView rather than as buttons,
   * so callers put click listeners on a text view. btnRefresh and btnView are real ImageButtons.
   */
  public final MaterialTextView btnRequest;
  public final ImageButton btnView;
  public final MaterialTextView btnVouches;
  public final MaterialTextView btnWithdraw;
  public final MaterialCardView cardInvite;
  public final MaterialCardView cardInvoice;
  public final MaterialCardView cardRequest;
  public final MaterialCardView cardVouches;
  public final ConstraintLayout constraintLayout2;
  public final ImageButton img1;
  public final MaterialTextView incomeBalance;
  public final MaterialTextView incomeLabel;
  public final MaterialTextView incomeStatus;
  public final MaterialTextView invoiceDate;
  public final MaterialTextView invoiceDesc;
  public final MaterialTextView invoiceTotal;
  public final ConstraintLayout layLoan;
  public final ConstraintLayout layRequest;
  /**
   * This is the only progress view in this binding, so any loading state on this screen has to be
   * shown and cleared through it.
   */
  public final ProgressBar loadingWallet;
  public final MaterialTextView requestLabel;
  public final ImageView stepImg1;
  public final TextView username;
  public final ImageView vouchImg;
  public final MaterialTextView vouchLabel;
  public final MaterialTextView walletBalance;
  public final MaterialTextView walletLabel;

  /**
   * Parameters are positional, and thirteen of them are MaterialTextView. A call that swaps two of
   * those still compiles, and the texts then land in the wrong views, so keep the arguments in
   * this exact order. No argument is checked, so a null passed here stays null in its field.
   */
  public HomeBinding(ConstraintLayout root,
      ImageButton btnRefresh,
      MaterialTextView btnRequest,
      ImageButton btnView,
      MaterialTextView btnVouches,
      MaterialTextView btnWithdraw,
      MaterialCardView cardInvite,
      MaterialCardView cardInvoice,
      MaterialCardView cardRequest,
      MaterialCardView cardVouches,
      ConstraintLayout constraintLayout2,
      ImageButton img1,
      MaterialTextView incomeBalance,
      MaterialTextView incomeLabel,
      MaterialTextView incomeStatus,
      MaterialTextView invoiceDate,
      MaterialTextView invoiceDesc,
      MaterialTextView invoiceTotal,
      ConstraintLayout layLoan,
      ConstraintLayout layRequest,
      ProgressBar loadingWallet,
      MaterialTextView requestLabel,
      ImageView stepImg1,
      TextView username,
      ImageView vouchImg,
      MaterialTextView vouchLabel,
      MaterialTextView walletBalance,
      MaterialTextView walletLabel) {
    this.root = root;
    this.btnRefresh = btnRefresh;
    this.btnRequest = btnRequest;
    this.btnView = btnView;
    this.btnVouches = btnVouches;
    this.btnWithdraw = btnWithdraw;
    this.cardInvite = cardInvite;
    this.cardInvoice = cardInvoice;
    this.cardRequest = cardRequest;
    this.cardVouches = cardVouches;
    this.constraintLayout2 = constraintLayout2;
    this.img1 = img1;
    this.incomeBalance = incomeBalance;
    this.incomeLabel = incomeLabel;
    this.incomeStatus = incomeStatus;
    this.invoiceDate = invoiceDate;
    this.invoiceDesc = invoiceDesc;
    this.invoiceTotal = invoiceTotal;
    this.layLoan = layLoan;
    this.layRequest = layRequest;
    this.loadingWallet = loadingWallet;
    this.requestLabel = requestLabel;
    this.stepImg1 = stepImg1;
    this.username = username;
    this.vouchImg = vouchImg;
    this.vouchLabel = vouchLabel;
    this.walletBalance = walletBalance;
    this.walletLabel = walletLabel;
  }

  /**
   * Returns the same ConstraintLayout stored as root, the view a host attaches or returns as its
   * content. The interface's View return type is kept rather than narrowed.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
