/*
 * Log-in handler. On click it reads the e-mail and password fields from the captured binding. It
 * calls login on the fragment's view model with them and with the Android ID that
 * FormDefaults.getAndroidId returns for the fragment. Empty fields are passed through unchanged,
 * so any rejection of blank credentials has to come from login or later.
 */
package app.dialogs;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.login.LoginFragment;
import com.miverix.login.LoginViewModel;
import databinding.FragmentLoginBinding;
import app.ext.FormDefaults;
import app.ext.UiExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Log-in button: logs in with the e-mail, the password and the device's Android ID.
 */
public final class LoginContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public LoginContinueListener(LoginFragment host, FragmentLoginBinding payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = (LoginFragment) host;
        FragmentLoginBinding binding = (FragmentLoginBinding) payload;
        int defaultState = LoginFragment.defaultState;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        LoginViewModel viewModal = fragment.requireViewModel();
        TextInputEditText matEmail = binding.matEmail;
        Intrinsics.checkNotNullExpressionValue(matEmail, "matEmail");
        // Both values are read at click time, so login receives the text present when the button
        // is pressed.
        String email = UiExtensionsKt.textOfInput(matEmail);
        TextInputEditText matPassword = binding.matPassword;
        Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
        String password = UiExtensionsKt.textOfInput(matPassword);
        FormDefaults formDefaults = FormDefaults.INSTANCE;
        // Login sends the device's Android ID with the credentials; no field is checked on
        // this side.
        viewModal.login(email, password, FormDefaults.getAndroidId(fragment));
    return;
    }
}
