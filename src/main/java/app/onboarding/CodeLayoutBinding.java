package app.onboarding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of code_layout: the six one-digit fields of OtpCodeView.
 */
public final class CodeLayoutBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextInputEditText code1;
  public final TextInputEditText code2;
  public final TextInputEditText code3;
  public final TextInputEditText code4;
  public final TextInputEditText code5;
  public final TextInputEditText code6;

  public CodeLayoutBinding(LinearLayout root, TextInputEditText code1, TextInputEditText code2,
      TextInputEditText code3, TextInputEditText code4, TextInputEditText code5,
      TextInputEditText code6) {
    this.root = root;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
