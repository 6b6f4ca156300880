/*
 * A horizontal row of six text inputs for a one-time code. The constructor inflates and binds the
 * inputs, focuses the first one and gives each input an OtpInputWatcher. Each watcher gets that
 * input's position, the last index and the shared list of all six inputs. getCodes reads the same
 * list in the same order and joins the filled-in inputs into one string.
 */
package com.miverix.resources.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.cashpally.R;

import app.ext.UiExtensionsKt;

import app.onboarding.CodeLayoutBinding;

import app.sheet.OtpInputWatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import collections.Preconditions;

import androidx.viewbinding.ViewBindings;

public final class OtpCodeView extends LinearLayout {

  public CodeLayoutBinding binding;

  public OtpCodeView(Context mContext, AttributeSet attributeSet) {
    super(mContext, attributeSet);
    Intrinsics.checkNotNullParameter(mContext, "mContext");
    Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
    // 0 is LinearLayout.HORIZONTAL.
    setOrientation(0);
    // The layout is inflated without attaching it, then added explicitly, so its root becomes the
    // single child of this view.
    View inflate = LayoutInflater.from(mContext).inflate(R.layout.code_layout, this, false);
    addView(inflate);

    // id tracks the view being looked up, so the exception below names the first missing input.
    int id = R.id.code1;
    TextInputEditText code1Et = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.code1);
    if (code1Et != null) {
      id = R.id.code2;
      TextInputEditText code2Et = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.code2);
      if (code2Et != null) {
        id = R.id.code3;
        TextInputEditText code3Et = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.code3);
        if (code3Et != null) {
          id = R.id.code4;
          TextInputEditText code4Et = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.code4);
          if (code4Et != null) {
            id = R.id.code5;
            TextInputEditText code5Et = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.code5);
            if (code5Et != null) {
              id = R.id.code6;
              TextInputEditText code6Et = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.code6);
              if (code6Et != null) {
                binding =
                    new CodeLayoutBinding(
                        (LinearLayout) inflate, code1Et, code2Et, code3Et, code4Et, code5Et, code6Et);
                // Focusing the first box puts the cursor where typing starts.
                code1Et.requestFocus();
                List<TextInputEditText> inputFields = collectInputFields(binding);
                // With six fields lastIndex is 5.
                int lastIndex = inputFields.size() - 1;
                int i = 0;
                for (TextInputEditText inputField : inputFields) {
                  int index = i + 1;
                  // i runs from 0 to 5 here, so this check could only fire after int overflow.
                  if (i < 0) {
                    Preconditions.throwIndexOverflow();
                  }
                  // Each watcher receives its own index together with the full list; for example,
                  // the third field gets (2, 5, inputFields).
                  inputField.addTextChangedListener(
                          new OtpInputWatcher(i, lastIndex, inputFields));

                  i = index;
                }
                return;
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
  }

  public final List<TextInputEditText> collectInputFields(CodeLayoutBinding binding) {
    // This order fixes both the watcher indices and the order of digits in getCodes.
    return Preconditions.asList(
        new TextInputEditText[] {
          (TextInputEditText) binding.code1,
          (TextInputEditText) binding.code2,
          (TextInputEditText) binding.code3,
          (TextInputEditText) binding.code4,
          (TextInputEditText) binding.code5,
          (TextInputEditText) binding.code6
        });
  }

  /**
   * Empty boxes are skipped rather than failing, so boxes holding "1", "" and "3" give "13". The
   * result can be shorter than six characters, and it is "" when every box is empty.
   */
  public final String getCodes() {
    Iterator iterator = collectInputFields(binding).iterator();
    String otpCodes = "";
    while (iterator.hasNext()) {
      TextInputEditText textInputEditText = (TextInputEditText) iterator.next();
      if ((UiExtensionsKt.textOfInput(textInputEditText).length() > 0 ? 1 : 0) != 0) {
        otpCodes = Intrinsics.stringPlus(otpCodes, UiExtensionsKt.textOfInput(textInputEditText));
      }
    }
    return otpCodes;
  }
}
