/*
 * Holds direct references to a toolbar-like layout rooted at a RelativeLayout: an image, close and
 * action buttons, and three status text views. getRoot returns the root.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarBinding implements ViewBinding {
  public final RelativeLayout root;

  public final MaterialButton actionButton;

  public final ImageButton closeButton;

  public final MaterialTextView errorText;

  public final MaterialTextView firestoreText;

  public final ImageView image;

  public final MaterialTextView visibilityText;

  /**
   * Fifteen views come in but only seven are stored; backendText, connectionText, vouchCountText,
   * walletText, titleText, subtitleText, labelText and statusText are dropped, so the status shown
   * must be read through errorText, firestoreText or visibilityText.
   */
  public ToolbarBinding(RelativeLayout root, ImageView image, ImageButton closeButton,
      MaterialButton actionButton, MaterialTextView backendText,
      MaterialTextView connectionText, MaterialTextView errorText,
      MaterialTextView firestoreText, MaterialTextView visibilityText,
      MaterialTextView vouchCountText, MaterialTextView walletText,
      MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView labelText, MaterialTextView statusText) {
    this.root = root;
    this.image = image;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.errorText = errorText;
    this.firestoreText = firestoreText;
    this.visibilityText = visibilityText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
