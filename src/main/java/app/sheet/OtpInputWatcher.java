/*
 * TextWatcher for one box in a row of one-character code inputs; it moves focus forward once the
 * box is filled.
 */
package app.sheet;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public final class OtpInputWatcher implements TextWatcher {
    public final int index;
    public final int lastIndex;
    public final List<TextInputEditText> inputs;

    public OtpInputWatcher(int index, int lastIndex, List<TextInputEditText> inputs) {
        this.index = index;
        this.lastIndex = lastIndex;
        this.inputs = inputs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly one moves focus forward. Clearing the box leaves focus where it
        // is, and the box at lastIndex has no next box to move to.
        if (s != null && s.length() == 1) {
            if (index != lastIndex) {
                // Move focus to the next input once this one holds a character
                EditText next = inputs.get(index + 1);
                // The next box is enabled first because a disabled view cannot take focus.
                next.setEnabled(true);
                next.requestFocus();
            }
        }
    }
}
