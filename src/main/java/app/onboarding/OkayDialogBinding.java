/*
 * Binds either the yes_dialog layout or the item_vouch_request layout into one class. Each inflate
 * method looks up its three child views by id, throws a NullPointerException naming the first
 * missing id, and picks a constructor overload through the static types of its arguments. That
 * constructor records a variant number, which getRoot and the typed root getters use to decide how
 * to cast rootView.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import util.ViewLookup;

/**
 * View binding shared by the {@code yes_dialog.xml} and {@code item_vouch_request.xml} layouts.
 */
public final class OkayDialogBinding implements ViewBinding {
  // Tells which constructor built this binding and so which type the root view has.
  public final int variant;

  /**
   * A ConstraintLayout in variants 0 and 1, and a MaterialCardView in variant 3.
   */
  public final Object rootView;

  /**
   * An ImageButton in variant 0, a MaterialTextView in variant 1 and a TextView in variant 3, so
   * callers must cast it according to variant.
   */
  public final Object okayButton;

  public final MaterialTextView contentText;

  /**
   * Every constructor passes a MaterialTextView, but the field is typed Object, so callers must
   * cast it.
   */
  public final Object titleText;

  /**
   * Sets variant 0 for a ConstraintLayout root with an ImageButton.
   */
  public OkayDialogBinding(ConstraintLayout rootView, ImageButton okayButton,
      MaterialTextView contentText, MaterialTextView titleText) {
    variant = 0;
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public static OkayDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams from a container.
    View root = inflater.inflate(R.layout.yes_dialog, null, false);
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was
    // missing; success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_okay;
      TextView okayButton = (TextView) ViewLookup.findChildViewById(root, id);
      if (okayButton == null) {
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

      // Casting root to MaterialCardView and passing a TextView selects the variant-3 constructor,
      // so getRoot and getCard return the card.
      return new OkayDialogBinding((MaterialCardView) root, okayButton, contentText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OkayDialogBinding inflateVouchRequest(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand afterward; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vouch_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.btn_details;
      MaterialTextView detailsButton = (MaterialTextView) ViewLookup.findChildViewById(root, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.profile_initials;
      MaterialTextView initialsText = (MaterialTextView) ViewLookup.findChildViewById(root, id);
      if (initialsText == null) {
        break missingId;
      }

      id = R.id.vouch_summary;
      MaterialTextView summaryText = (MaterialTextView) ViewLookup.findChildViewById(root, id);
      if (summaryText == null) {
        break missingId;
      }

      // With a ConstraintLayout root and three MaterialTextViews, only the variant-1 constructor
      // fits, so contentText holds the details view, titleText holds the initials and okayButton
      // holds the summary.
      return new OkayDialogBinding((ConstraintLayout) root, detailsButton, initialsText,
          summaryText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both branches apply the same cast; it suits variants 0 and 1, whose constructors take a
   * ConstraintLayout.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public View getRoot() {
    // Variants 0 and 1 return the ConstraintLayout root; variant 2 and any other value, including
    // 3 from inflate, return the card root.
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return getCardRoot();
      default:
        return getCardRoot();
    }
  }

  /**
   * Both branches cast to MaterialCardView; only the variant-3 constructor stores a card root.
   */
  public MaterialCardView getCardRoot() {
    switch (variant) {
      case 2:
        return (MaterialCardView) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  /**
   * Sets variant 1; note the argument order: contentText, titleText, then okayButton last.
   */
  public OkayDialogBinding(ConstraintLayout rootView, MaterialTextView contentText,
      MaterialTextView titleText, MaterialTextView okayButton) {
    variant = 1;
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.okayButton = okayButton;
  }

  /**
   * Sets variant 3, the card-rooted form that inflate builds.
   */
  public OkayDialogBinding(MaterialCardView rootView, TextView okayButton,
      MaterialTextView contentText, MaterialTextView titleText) {
    variant = 3;
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /** The dialog form of inflate (yes_dialog), as the dialogs call it. */
  public static OkayDialogBinding inflateDialog(LayoutInflater inflater) {
    // Behaves exactly like inflate, including the exception when a view is missing.
    return inflate(inflater);
  }

  /** The card root, as the dialogs call it. */
  public MaterialCardView getCard() {
    return getCardRoot();
  }
}
