/*
 * Wraps the ID-upload sheet's views. inflate builds the layout, finds each child by id and passes
 * them to the constructor, and getRoot gives the sheet its content view. One button object sits
 * behind both btnContinue and uploadButton, so enabling it, relabelling it or adding a listener
 * through either name affects the other.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

/**
 * Binding of the government-ID sheet (sheet_id_upload). The upload button is the continue button,
 * which the sheet enables once an image is ready.
 */
public final class IdUploadBinding implements ViewBinding {
  public final RelativeLayout root;

  public final MaterialTextView titleText;

  public final MaterialButton btnContinue;

  public final MaterialButton uploadButton;

  public final MaterialButton cameraButton;

  public final MaterialButton galleryButton;

  public final ImageButton closeButton;

  public final ImageView image;

  public final ProgressBar loadingBar;

  public IdUploadBinding(RelativeLayout root, MaterialTextView titleText,
      MaterialButton btnContinue, MaterialButton cameraButton, MaterialButton galleryButton,
      ImageButton closeButton, ImageView image, ProgressBar loadingBar) {
    this.root = root;
    this.titleText = titleText;
    this.btnContinue = btnContinue;
    // This is an alias, not a second view: after construction uploadButton == btnContinue holds,
    // and the constructor takes no separate upload argument.
    this.uploadButton = btnContinue;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.closeButton = closeButton;
    this.image = image;
    this.loadingBar = loadingBar;
  }

  public static IdUploadBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any parent and the view stays unattached. The caller must place it in a window or
    // container itself.
    View root = inflater.inflate(R.layout.sheet_id_upload, null, false);
    // Each lookup's type is inferred from the constructor parameter it fills, so the id order here
    // must follow the parameter order. A view of the wrong type fails with a ClassCastException at
    // this call. An id that is not found yields null, and that field stays null.
    return new IdUploadBinding((RelativeLayout) root,
        ViewBindings.findChildViewById(root, R.id.label_title),
        ViewBindings.findChildViewById(root, R.id.btn_continue),
        ViewBindings.findChildViewById(root, R.id.btn_camera),
        ViewBindings.findChildViewById(root, R.id.btn_gallery),
        ViewBindings.findChildViewById(root, R.id.btn_close),
        ViewBindings.findChildViewById(root, R.id.image),
        ViewBindings.findChildViewById(root, R.id.loading_bar));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
