/*
 * Handles edits to one PIN digit field in an ordered list of fields. Clearing a field moves focus
 * back, and entering a digit enables the next field and focuses it. Entering a digit in the final
 * field joins the four digits and starts verification through the fragment's view model, with the
 * user id and phone taken from the fragment arguments.
 */
package app.login.pin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.domain.utils.Result;
import com.miverix.login.pin.PinVerifyFragment;
import com.miverix.login.pin.PinVerifyViewModel;

import databinding.PinVerifyBinding;

import app.ext.FormDefaults;
import app.ext.UiExtensionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import request.RequestVerifyPin;

import collections.Preconditions;

public final class PinDigitWatcher implements TextWatcher {
   public final TextInputEditText editText;
   public final int index;
   public final List<TextInputEditText> editTexts;
   public final PinVerifyFragment fragment;

   public PinDigitWatcher(
      TextInputEditText editText, int index, List<TextInputEditText> editTexts, PinVerifyFragment fragment) {
      this.editText = editText;
      this.index = index;
      this.editTexts = editTexts;
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      if (UiExtensionsKt.textOfInput(editText).length() == 0) {
         // Digit cleared: step back to the previous field
         if (index - 1 != -1) {
            editTexts.get(index - 1).requestFocus();
         }
      } else if (index + 1 != editTexts.size()) {
         EditText next = editTexts.get(index + 1);
         UiExtensionsKt.enableView(next);
         next.requestFocus();
      } else {
         // Last digit entered: join all digits and verify the PIN
         PinVerifyBinding binding = (PinVerifyBinding) fragment.getBinding();
         // The PIN is taken from the binding's four fields in order, so "1", "2", "3", "4" yields
         // "1234".
         Iterator<TextInputEditText> iterator = Preconditions.listOf(
               new TextInputEditText[]{binding.pinDigit1, binding.pinDigit2, binding.pinDigit3, binding.pinDigit4}).iterator();
         String pin = "";
         while (iterator.hasNext()) {
            pin = pin + UiExtensionsKt.textOfInput(iterator.next());
         }
         // requireArguments throws if the fragment has no arguments, and the requireNonNull checks
         // throw if either key is absent.
         String userId = fragment.requireArguments().getString("userId");
         String phone = fragment.requireArguments().getString("phone");
         PinVerifyViewModel viewModel = fragment.getViewModel();
         Objects.requireNonNull(userId);
         String deviceId = FormDefaults.getAndroidId(fragment);
         Objects.requireNonNull(phone);
         // Loading is switched on before the use case is invoked.
         viewModel.setLoading(true);
         // parseInt throws NumberFormatException when the joined text is not a number.
         Flow<Result<Boolean>> result = viewModel.verifyPinUseCase.invoke(new RequestVerifyPin(userId, Integer.parseInt(pin)));
         // The launch is tied to the view model's scope, so it is cancelled when the view model is
         // cleared.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               new VerifyPinCoroutine(result, null, viewModel, phone, deviceId));
      }
   }

   /**
    * Only afterTextChanged reacts, once the edit has been applied.
    */
   @Override
   public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

   @Override
   public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
}
