/*
 * Holds typed references to a text entry sheet's views: its root, a close button, a submit button
 * and an input field. It is built only by passing already-found views to the constructor. getRoot
 * returns the root for code that expects a plain ViewBinding.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TextEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText inputField;

  public TextEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull ImageButton closeButton,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputField,
      @NonNull TextView helperText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
