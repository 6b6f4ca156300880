/*
 * Binds the yes_and_no_dialog layout. inflate looks up the no, yes, content and title views by id
 * and throws a NullPointerException naming the first missing id; otherwise it builds the
 * card-rooted form. Each constructor records a variant number, and getRoot reads it to cast the
 * root.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding for the {@code yes_and_no_dialog.xml} layout.
 */
public final class YesNoDialogBinding implements ViewBinding {
  // Tells which constructor built this binding and so which type the root view has.
  public final int variant;

  /**
   * Holds a ConstraintLayout in variant 0 and a MaterialCardView in variant 1.
   */
  public final Object rootView;

  /** The root view, as the screens read it. */
  public final Object root;

  public final MaterialTextView contentText;

  /**
   * An ImageButton in variant 0 and a TextView in variant 1.
   */
  public final Object noButton;

  public final MaterialTextView titleText;

  /**
   * A MaterialTextView in variant 0 and a TextView in variant 1.
   */
  public final Object yesButton;

  /**
   * Sets variant 0; yesButton comes last, after contentText and titleText.
   */
  public YesNoDialogBinding(ConstraintLayout rootView, ImageButton noButton,
      MaterialTextView contentText, MaterialTextView titleText,
      MaterialTextView yesButton) {
    variant = 0;
    this.rootView = rootView;
    this.root = rootView;
    this.noButton = noButton;
    this.contentText = contentText;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  public static YesNoDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.yes_and_no_dialog, null, false);
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; success
    // returns from inside the block.
    missingId: {
      id = R.id.btn_no;
      TextView noButton = (TextView) ViewLookup.findChildViewById(root, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView yesButton = (TextView) ViewLookup.findChildViewById(root, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      MaterialTextView contentText = (MaterialTextView) ViewLookup.findChildViewById(root, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      MaterialTextView titleText = (MaterialTextView) ViewLookup.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // A MaterialCardView root selects the variant-1 constructor, whose order is no, yes,
      // content, title, unlike the variant-0 order.
      return new YesNoDialogBinding((MaterialCardView) root, noButton, yesButton, contentText,
          titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The screens' name of {@link #inflate}. */
  public static YesNoDialogBinding inflateDialog(LayoutInflater inflater) {
    // Same result and same exception as inflate.
    return inflate(inflater);
  }

  @Override
  public View getRoot() {
    // Variant 0 returns the ConstraintLayout root; variant 1 and any other value return the card.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  /**
   * Sets variant 1, the form that inflate builds.
   */
  public YesNoDialogBinding(MaterialCardView rootView, TextView noButton,
      TextView yesButton, MaterialTextView contentText,
      MaterialTextView titleText) {
    variant = 1;
    this.rootView = rootView;
    this.root = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
