/*
 * Keeps the root ConstraintLayout, a close button and four MaterialCardViews of a grid layout for
 * direct access; getRoot returns that root.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardGridBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton closeButton;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialCardView thirdCard;

  public final MaterialCardView fourthCard;

  /**
   * The four cards are stored in argument order as first to fourth; the five trailing TextViews
   * are accepted but not stored, so no field reaches them.
   */
  public CardGridBinding(ConstraintLayout root, ImageButton closeButton,
      MaterialCardView firstCard, MaterialCardView secondCard,
      MaterialCardView thirdCard, MaterialCardView fourthCard, TextView caption,
      TextView title, TextView footerTitle, TextView highlightText, TextView hint) {
    this.root = root;
    this.closeButton = closeButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
