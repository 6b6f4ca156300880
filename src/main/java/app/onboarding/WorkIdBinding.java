/*
 * Inflates the work ID sheet and exposes its instruction text, image preview, progress bar and
 * four action buttons as typed fields. inflate looks up all seven children in one pass and passes
 * them to the constructor without checking them, so a child the layout lacks leaves its field
 * null. getRoot returns the RelativeLayout root.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

/**
 * Binding of the work-ID sheet (sheet_work_id): instruction, preview, loading bar and the
 * continue, capture, gallery and retake buttons.
 */
public final class WorkIdBinding implements ViewBinding {
  public final RelativeLayout root;

  public final MaterialTextView instructionText;

  public final ImageView image;

  public final ProgressBar loadingBar;

  public final MaterialButton btnContinue;

  public final MaterialButton btnCapture;

  public final MaterialButton btnGallery;

  public final MaterialButton btnRetake;

  public WorkIdBinding(RelativeLayout root, MaterialTextView instructionText, ImageView image,
      ProgressBar loadingBar, MaterialButton btnContinue, MaterialButton btnCapture,
      MaterialButton btnGallery, MaterialButton btnRetake) {
    this.root = root;
    this.instructionText = instructionText;
    this.image = image;
    this.loadingBar = loadingBar;
    this.btnContinue = btnContinue;
    this.btnCapture = btnCapture;
    this.btnGallery = btnGallery;
    this.btnRetake = btnRetake;
  }

  public static WorkIdBinding inflate(LayoutInflater inflater) {
    // No parent is given and the view is not attached: the host places getRoot in its container,
    // and no parent-derived layout params are generated here.
    View root = inflater.inflate(R.layout.sheet_work_id, null, false);
    // The cast needs sheet_work_id to be rooted in a RelativeLayout. Each lookup's result type is
    // taken from the constructor parameter it fills, so a view of another class throws
    // ClassCastException.
    return new WorkIdBinding((RelativeLayout) root,
        ViewBindings.findChildViewById(root, R.id.instruction_text),
        ViewBindings.findChildViewById(root, R.id.image),
        ViewBindings.findChildViewById(root, R.id.loading_bar),
        ViewBindings.findChildViewById(root, R.id.btn_continue),
        ViewBindings.findChildViewById(root, R.id.btn_capture),
        ViewBindings.findChildViewById(root, R.id.btn_gallery),
        ViewBindings.findChildViewById(root, R.id.btn_retake));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
