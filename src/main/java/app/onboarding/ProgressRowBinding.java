/*
 * Holds direct references to a progress row rooted at a RelativeLayout: back, action and avatar
 * buttons, an icon image and a ProgressBar. getRoot returns the root.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressRowBinding implements ViewBinding {
  public final RelativeLayout root;

  public final ImageButton backButton;

  public final MaterialButton actionButton;

  public final ImageButton avatarButton;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  /**
   * Four of the ten views, footerText, contentLayout, subtitleText and titleText, are accepted but
   * not stored, so they cannot be reached through this binding.
   */
  public ProgressRowBinding(RelativeLayout root, ImageButton backButton,
      MaterialButton actionButton, ImageButton avatarButton,
      ImageView iconImage, MaterialTextView footerText,
      ProgressBar progressBar, ConstraintLayout contentLayout,
      TextView subtitleText, TextView titleText) {
    this.root = root;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.avatarButton = avatarButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
