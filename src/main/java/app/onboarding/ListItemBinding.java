/*
 * Gives direct access to the views of a list-item layout rooted at a ConstraintLayout: a close
 * button, an action button and seven text views. getRoot returns the root for the ViewBinding
 * interface.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton actionButton;

  public final MaterialTextView bodyText;

  public final MaterialTextView captionText;

  public final ImageButton closeButton;

  public final MaterialTextView footerText;

  public final MaterialTextView hintText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  /**
   * The label MaterialButton becomes actionButton, and body, caption and hint become bodyText,
   * captionText and hintText. note, link, tag, track and upcomingText
   * are not stored.
   */
  public ListItemBinding(ConstraintLayout root, MaterialTextView body,
      ImageButton closeButton, MaterialButton label,
      MaterialTextView caption, MaterialTextView footerText,
      MaterialTextView hint, MaterialTextView note,
      MaterialTextView subtitleText, TextView link, MaterialTextView tag,
      MaterialTextView titleText, MaterialTextView track,
      MaterialTextView upcomingText) {
    // The constructor's parameter order differs from the field order, and most parameters share
    // the MaterialTextView type, so swapping two text arguments still compiles but stores each
    // view under the other's field.
    this.root = root;
    this.bodyText = body;
    this.closeButton = closeButton;
    this.actionButton = label;
    this.captionText = caption;
    this.footerText = footerText;
    this.hintText = hint;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
