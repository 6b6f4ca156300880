/*
 * Keeps the root ConstraintLayout and the body, subtitle and title text views of a text card, and
 * getRoot returns that root.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextCardBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialTextView body;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  /**
   * Of the eight arguments, icon, theme, text and type are accepted but not stored.
   */
  public TextCardBinding(ConstraintLayout root, MaterialTextView body,
      ImageView icon, MaterialTextView subtitle,
      MaterialTextView title, MaterialTextView theme,
      MaterialTextView text, MaterialTextView type) {
    this.root = root;
    this.body = body;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
