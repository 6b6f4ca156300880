/*
 * Inflates the work email sheet and exposes two stages of it as typed fields. The first is the
 * address input with its send button; the second is the code layout with the code input and the
 * verify and resend buttons, plus a close button. inflate finds all eight children in one pass and
 * hands them straight to the constructor. getRoot returns the RelativeLayout root.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miverix.cashpally.R;

/**
 * Binding of sheet_work_email: the address field and its send button, then the code entry with
 * verify and resend, shown once a code was sent.
 */
public final class SheetWorkEmailBinding implements ViewBinding {
  public final RelativeLayout root;

  public final ImageButton btnClose;

  public final TextInputLayout tilWorkEmail;

  public final TextInputEditText matWorkEmail;

  public final MaterialButton btnSend;

  public final LinearLayout layCode;

  public final TextInputEditText matCode;

  public final MaterialButton btnVerify;

  public final MaterialButton btnResend;

  public SheetWorkEmailBinding(RelativeLayout root, ImageButton btnClose,
      TextInputLayout tilWorkEmail, TextInputEditText matWorkEmail, MaterialButton btnSend,
      LinearLayout layCode, TextInputEditText matCode, MaterialButton btnVerify,
      MaterialButton btnResend) {
    this.root = root;
    this.btnClose = btnClose;
    this.tilWorkEmail = tilWorkEmail;
    this.matWorkEmail = matWorkEmail;
    this.btnSend = btnSend;
    this.layCode = layCode;
    this.matCode = matCode;
    this.btnVerify = btnVerify;
    this.btnResend = btnResend;
  }

  public static SheetWorkEmailBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the host must add getRoot itself.
    View root = inflater.inflate(R.layout.sheet_work_email, null, false);
    // Each lookup's result type comes from the constructor parameter it fills, so a view of the
    // wrong class fails here with ClassCastException. A view the layout lacks arrives as null,
    // with no error raised, and its field stays null.
    return new SheetWorkEmailBinding((RelativeLayout) root,
        ViewBindings.findChildViewById(root, R.id.btn_close),
        ViewBindings.findChildViewById(root, R.id.til_work_email),
        ViewBindings.findChildViewById(root, R.id.mat_work_email),
        ViewBindings.findChildViewById(root, R.id.btn_send),
        ViewBindings.findChildViewById(root, R.id.lay_code),
        ViewBindings.findChildViewById(root, R.id.mat_code),
        ViewBindings.findChildViewById(root, R.id.btn_verify),
        ViewBindings.findChildViewById(root, R.id.btn_resend));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
