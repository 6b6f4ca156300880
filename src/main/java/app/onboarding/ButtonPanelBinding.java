/*
 * Keeps the root ConstraintLayout, the close button and the positive and negative buttons of a
 * panel layout for direct access, and getRoot hands the root to the ViewBinding interface.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonPanelBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton closeButton;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  /**
   * Takes ten views but stores four; the six text views are dropped. The parameters list
   * positiveButton before negativeButton, so callers must pass them in that order or the two
   * fields swap.
   */
  public ButtonPanelBinding(ConstraintLayout root, ImageButton closeButton,
      MaterialButton positiveButton, MaterialButton negativeButton,
      MaterialTextView title, MaterialTextView hint,
      MaterialTextView titleText, MaterialTextView typeText,
      TextView caption, TextView typeBadge) {
    this.root = root;
    this.closeButton = closeButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
