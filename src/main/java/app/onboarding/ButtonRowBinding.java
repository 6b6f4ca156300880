/*
 * Keeps the root ConstraintLayout, the close and action buttons and one message text view of a row
 * layout for direct access; getRoot returns that root.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonRowBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton actionButton;

  public final ImageButton closeButton;

  public final MaterialTextView messageText;

  /**
   * Of the eight views passed, only the first four are kept; eyebrow, fieldLabel, offerTitle and
   * quoteText are accepted and discarded.
   */
  public ButtonRowBinding(ConstraintLayout root, ImageButton closeButton,
      MaterialButton actionButton, MaterialTextView messageText,
      MaterialTextView eyebrow, MaterialTextView fieldLabel,
      TextView offerTitle, MaterialTextView quoteText) {
    this.root = root;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
