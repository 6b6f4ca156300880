/*
 * Continue handler of the forgot-password screen. It reads the e-mail from the captured binding.
 * When the address is non-empty and matches the format, it puts the view model into loading and
 * wraps a RequestForgotPassword in an AuthRequestExecutor and a SingleValueFlow. It then starts
 * ForgotPasswordScope asynchronously in the view model's scope, handing it the view model and the
 * e-mail. Otherwise it only posts InvalidEmail to the view model's state. Nothing here waits for
 * the request's result.
 */
package app.dialogs;

import android.util.Patterns;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.miverix.login.fpass.ForgotPasswordFragment;
import com.miverix.login.fpass.ForgotPasswordViewModel;
import databinding.ResetPasswordBinding;
import fd.SingleValueFlow;
import forgotpass.ForgotPasswordEvent;
import forgotpass.ForgotPasswordScope;
import app.ext.UiExtensionsKt;
import lifecycle.ViewModelScopes;
import app.loan.AuthRepositoryImpl;
import app.loan.AuthRequestExecutor;
import request.RequestForgotPassword;
import app.auth.usecase.SignOutUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.Objects;

/**
 * Continue button of the forgot-password screen: with a well-formed e-mail, asks for the reset
 * link; else marks the address invalid.
 */
public final class ForgotPasswordContinueListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public ForgotPasswordContinueListener(ForgotPasswordFragment host, ResetPasswordBinding payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        ForgotPasswordFragment fragment = (ForgotPasswordFragment) host;
        ResetPasswordBinding binding = (ResetPasswordBinding) payload;
        int initialFlag = ForgotPasswordFragment.initialFlag;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        ForgotPasswordViewModel viewModel = fragment.getViewModel();
        TextInputEditText matEmail = binding.matEmail;
        Intrinsics.checkNotNullExpressionValue(matEmail, "matEmail");
        String email = UiExtensionsKt.textOfInput(matEmail);
        Objects.requireNonNull(viewModel);
        // Empty and malformed addresses both post InvalidEmail. The format is checked
        // against Android's Patterns.EMAIL_ADDRESS.
        if (!(email.length() == 0) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Loading is switched on before the coroutine is started, and this handler never sets
            // it back to false.
            viewModel.setLoading(true);
            SignOutUseCase forgotPasswordUseCase = viewModel.forgotPasswordUseCase;
            RequestForgotPassword forgotPassScope = new RequestForgotPassword(email);
            Objects.requireNonNull(forgotPasswordUseCase);
            // authRepo is only null-checked here: the cast result is discarded, and the executor
            // below is built directly instead of through the repository.
            Objects.requireNonNull((AuthRepositoryImpl) forgotPasswordUseCase.authRepo);
            AuthRequestExecutor authRequestExecutor = new AuthRequestExecutor(forgotPassScope, "", null);
            SingleValueFlow singleValueFlow = new SingleValueFlow<>(authRequestExecutor);
            // The email is passed to the scope as well as inside the request.
            BuildersKt.async(ViewModelScopes.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForgotPasswordScope(singleValueFlow, null, viewModel, email));
        } else {
            // For example, "user@" or an empty field lands here, and no request is sent.
            viewModel.state.setValue(ForgotPasswordEvent.InvalidEmail.INSTANCE);
        }
    return;
    }
}
