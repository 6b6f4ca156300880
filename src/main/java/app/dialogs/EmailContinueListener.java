/*
 * Continue handler of the sign-up e-mail screen. On each click it reads the e-mail, password and
 * confirmation fields from the captured binding and validates them in order. The first problem
 * goes to the fragment's view model: missing fields go to resultLiveData as a ValidationError, a
 * weak password goes to dialogDataEvent, and a mismatch goes through showMessage. This listener
 * writes the three values to the view model only after every check passes, and then posts Confirm.
 */
package app.dialogs;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.auth.email.EmailAuthFragment;
import com.miverix.auth.email.EmailAuthViewModel;
import databinding.EmailAuthBinding;
import emailauth.EmailAuthState;
import app.ext.UiExtensionsKt;
import app.ui.RegistrationViewModel;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Continue button of the sign-up e-mail screen: checks the e-mail, the password's strength and
 * its confirmation, then asks for confirmation of the details.
 */
public final class EmailContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public EmailContinueListener(EmailAuthFragment host, EmailAuthBinding payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        EmailAuthFragment fragment = (EmailAuthFragment) host;
        EmailAuthBinding binding = (EmailAuthBinding) payload;

        int defaultState = EmailAuthFragment.DEFAULT_STATE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The view model is fetched from the fragment on each click rather than held by the
        // listener.
        EmailAuthViewModel viewModel = fragment.getViewModel();
        TextInputEditText matEmail = binding.matEmail;
        Intrinsics.checkNotNullExpressionValue(matEmail, "matEmail");
        // All three fields are read at click time, so the checks see the text present when the
        // button is pressed.
        String email = UiExtensionsKt.textOfInput(matEmail);
        TextInputEditText matPassword = binding.matPassword;
        Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
        String password = UiExtensionsKt.textOfInput(matPassword);
        TextInputEditText matConfirmPassword = binding.matConfirmPassword;
        Intrinsics.checkNotNullExpressionValue(matConfirmPassword, "matConfirmPassword");
        String confirmPassword = UiExtensionsKt.textOfInput(matConfirmPassword);
        Objects.requireNonNull(viewModel);

        // Checks run in a fixed order and only the first failing one is reported. Email
        // only has to be non-empty here. Strength is checked before the confirmation, so a
        // weak password is reported even when the confirmation field is empty.
        if (email.length() == 0) {
            // An empty e-mail is reported even when the other fields are also empty, because the
            // later fields are not looked at.
            viewModel.resultLiveData.setValue(new EmailAuthState.ValidationError(EmailAuthState.FieldError.EmailRequired.INSTANCE));

        } else if (password.length() == 0) {
            viewModel.resultLiveData.setValue(new EmailAuthState.ValidationError(EmailAuthState.FieldError.PasswordRequired.INSTANCE));

        } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[~!@#$%^&*()\\-_=+|\\[{\\]};:'\",<.>/?])(?=\\S+$).{8,}$").matcher(password).matches()) {
            // The password needs at least 8 characters, no whitespace, and at least one
            // digit, one lowercase letter, one uppercase letter and one symbol from the
            // listed set. For example "Abcdef1!" passes, "abcdef1!" fails for lacking an
            // uppercase letter, and "Abc def1!" fails for the space. Unlike the other
            // failures, a weak password goes to dialogDataEvent as a dialog.
            viewModel.dialogDataEvent.setValue(new RegistrationViewModel.DialogData("Password Error", "Password must contain at least one uppercase and lowercase letter, one number and special character"));

        } else if (confirmPassword.length() == 0) {
            // Reached only with a non-empty e-mail and a non-empty password that passed the
            // strength pattern.
            viewModel.resultLiveData.setValue(new EmailAuthState.ValidationError(EmailAuthState.FieldError.ConfirmPasswordRequired.INSTANCE));

        } else if (!Intrinsics.areEqual(password, confirmPassword)) {
            // A mismatch is not posted to resultLiveData. For example, "Abcdef1!" against
            // "Abcdef1?" passes every earlier check and lands here.
            viewModel.showMessage("Password does not match");

        } else {
            // The fields are stored before Confirm is posted, so anything reacting to
            // Confirm reads the values just accepted.
            viewModel.email = email;
            viewModel.password = password;
            viewModel.confirmPassword = confirmPassword;
            viewModel.resultLiveData.setValue(EmailAuthState.Confirm.INSTANCE);
        }
    return;
    }
}
