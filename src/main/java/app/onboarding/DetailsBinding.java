package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding over a ConstraintLayout root exposing a close button and four labelled text views.
 */
public final class DetailsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton closeButton;

  public final MaterialTextView labelFour;

  public final MaterialTextView labelOne;

  public final MaterialTextView labelThree;

  public final MaterialTextView labelTwo;

  /**
   * labelOne to labelFour take the second to fifth arguments: phoneText, emailText, bioText and
   * hint. The other thirteen views are not kept.
   */
  public DetailsBinding(ConstraintLayout root, ImageButton closeButton,
      MaterialTextView phoneText, MaterialTextView emailText,
      MaterialTextView bioText, MaterialTextView hint,
      MaterialTextView title, MaterialTextView walletText,
      MaterialTextView avatarImage, MaterialTextView caption,
      MaterialTextView detailsSubtitle, MaterialTextView uidText,
      MaterialTextView additionalDetail, TextView eyebrow,
      MaterialTextView offersCount, MaterialTextView requestsCount,
      MaterialTextView vouchesCount, MaterialTextView statusText) {
    this.root = root;
    this.closeButton = closeButton;
    this.labelOne = phoneText;
    this.labelTwo = emailText;
    this.labelThree = bioText;
    this.labelFour = hint;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
