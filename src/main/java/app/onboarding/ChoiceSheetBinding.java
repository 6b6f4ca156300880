/*
 * Holds typed references to the views of a choice sheet: its root, a close button, three option
 * buttons and a title. Instances are built only through the public constructor, so the caller must
 * find every view and pass it in. getRoot hands the root back to code that expects a plain
 * ViewBinding.
 */
package app.onboarding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only the six references assigned in the constructor are reachable afterwards, through these
 * public final fields.
 */
public final class ChoiceSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton optionButton1;

  @NonNull
  public final MaterialButton optionButton2;

  @NonNull
  public final MaterialButton optionButton3;

  @NonNull
  public final MaterialTextView titleText;

  public ChoiceSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton optionButton1,
      @NonNull MaterialButton optionButton2, @NonNull MaterialButton optionButton3,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView labelText2,
      @NonNull MaterialTextView labelText3, @NonNull MaterialTextView labelText4,
      @NonNull MaterialTextView titleText, @NonNull TextView bodyText, @NonNull TextView bodyText2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.optionButton1 = optionButton1;
    this.optionButton2 = optionButton2;
    this.optionButton3 = optionButton3;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
