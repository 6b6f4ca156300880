/*
 * Holds direct references to the views of one action-bar layout, rooted at a RelativeLayout, so
 * callers can reach its close and action buttons and a nested TextCardBinding without looking
 * views up again.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionBarBinding implements ViewBinding {
  public final RelativeLayout root;

  public final MaterialButton actionButton;

  public final ImageButton closeButton;

  public final TextCardBinding innerBinding;

  /**
   * Only root, the two buttons and contentCard are kept; the three text views are accepted and
   * then dropped, so this binding cannot reach them.
   */
  public ActionBarBinding(RelativeLayout root, ImageButton closeButton,
      MaterialButton actionButton, TextCardBinding contentCard,
      MaterialTextView eyebrowText, MaterialTextView subtitle, MaterialTextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.innerBinding = contentCard;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
