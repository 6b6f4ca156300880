/*
 * Binds a details layout whose root is a ConstraintLayout, keeping the close button and four
 * MaterialTextView labels. The static bind looks up those five views by id under a given root,
 * stops with a NullPointerException naming the first id it cannot find, and otherwise builds the
 * binding. Every other constructor parameter is left null by bind.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

public final class DetailsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton closeButton;

  public final MaterialTextView labelFour;

  public final MaterialTextView labelOne;

  public final MaterialTextView labelThree;

  public final MaterialTextView labelTwo;

  /**
   * Positions decide the fields: phoneText becomes labelOne, emailText labelTwo, bioText
   * labelThree and hint labelFour; the remaining twelve views are not stored.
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

  /**
   * Binds sheet_user_loan_details: the close button and the four labels; the views the constructor
   * does not keep are not looked up.
   */
  public static DetailsBinding bind(View root) {
    // The id order must match the constructor's argument positions: views[0] is the close button
    // and views[1] to views[4] become labelOne to labelFour.
    int[] ids = {R.id.btn_clear, R.id.label_one, R.id.label_two, R.id.label_three, R.id.label_four};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewLookup.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Fails on the first missing id; getResourceName turns the int id into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The casts assume the root is a ConstraintLayout and the ids point at an ImageButton and
    // MaterialTextViews; the twelve nulls fill parameters the constructor discards.
    return new DetailsBinding((ConstraintLayout) root, (ImageButton) views[0], (MaterialTextView) views[1],
        (MaterialTextView) views[2], (MaterialTextView) views[3], (MaterialTextView) views[4],
        null, null, null, null, null, null, null, null, null, null, null, null);
  }
}
