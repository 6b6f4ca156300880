/*
 * Reads the old, new and confirmation passwords from the change-password sheet and checks them in
 * a fixed order. Each outcome is posted to the view model's mutableState as an Event wrapping a
 * ChangePassState. When every check passes, it posts a busy state and starts
 * ChangePasswordCoroutine in the view model's scope. That coroutine runs over a single-value flow,
 * which calls AuthExecuteCoroutine with the request and the sheet's token. The sheet and binding
 * are stored as Object and cast back on each click.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.miverix.dashboard.changes.password.ChangePassViewModel;

import app.auth.usecase.DeleteAccountUseCase;
import app.changepassword.sheet.ChangePassState;
import app.changepassword.sheet.ChangePasswordSheet;
import app.ext.UiExtensionsKt;
import app.loan.AuthExecuteCoroutine;
import app.loan.AuthRepositoryImpl;
import app.onboarding.ChangePasswordBinding;
import app.ui.event.Event;
import changepassword.ChangePasswordCoroutine;
import fd.SingleValueFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import lifecycle.ViewModelScopes;
import request.RequestChangePassword;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Continue button of the change-password sheet: checks the three fields and sends the change.
 */
public final class ChangePasswordContinueListener implements View.OnClickListener {
    public final Object host;
    public final Object payload;

    public ChangePasswordContinueListener(ChangePasswordSheet host, ChangePasswordBinding payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordSheet sheet = (ChangePasswordSheet) this.host;
        ChangePasswordBinding binding = (ChangePasswordBinding) this.payload;
        int zeroIndex = ChangePasswordSheet.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        ChangePassViewModel changePassViewModel = sheet.getViewModel();
        TextInputEditText matOldPassword = binding.matOldPassword;
        Intrinsics.checkNotNullExpressionValue(matOldPassword, "matOldPassword");
        // All three fields are read once, before any check, so every check below sees the same
        // snapshot of the inputs.
        String oldPassword = UiExtensionsKt.textOfInput(matOldPassword);
        TextInputEditText matPassword = binding.matPassword;
        Intrinsics.checkNotNullExpressionValue(matPassword, "matPassword");
        String newPassword = UiExtensionsKt.textOfInput(matPassword);
        TextInputEditText matConfirmPassword = binding.matConfirmPassword;
        Intrinsics.checkNotNullExpressionValue(matConfirmPassword, "matConfirmPassword");
        String confirmNewPassword = UiExtensionsKt.textOfInput(matConfirmPassword);
        // The token must be set on the sheet before the click. If it is not, the click
        // throws UninitializedPropertyAccessException before any field is checked.
        String token = sheet.savedText;
        if (token == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
            throw null;
        }
        // requireNonNull throws NullPointerException here if getViewModel returned null, before
        // any state is posted.
        Objects.requireNonNull(changePassViewModel);

        // Each failure posts a ChangePassState carrying one code: 1 for an empty old
        // password, 2 for an empty new one, 3 for an empty confirmation, 6 when the new
        // password fails the strength rule, 4 when new equals old, and 5 when the
        // confirmation differs. Only the first failure in this order is posted, so a weak
        // password equal to the old one reports 6, not 4.
        if (oldPassword.length() == 0) {
            ChangePassState state = new ChangePassState(null, Integer.valueOf(1), null, null, 13);
            changePassViewModel.mutableState.setValue(new Event<>(state));

        } else if (newPassword.length() == 0) {
            ChangePassState state = new ChangePassState(null, Integer.valueOf(2), null, null, 13);
            changePassViewModel.mutableState.setValue(new Event<>(state));

        } else if (confirmNewPassword.length() == 0) {
            ChangePassState state = new ChangePassState(null, Integer.valueOf(3), null, null, 13);
            changePassViewModel.mutableState.setValue(new Event<>(state));

        } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[~!@#$%^&*()\\-_=+|\\[{\\]};:'\",<.>/?])(?=\\S+$).{8,}$").matcher(newPassword).matches()) {
            // This pattern is a separate copy of the one on the email sign-up screen;
            // editing one leaves the other unchanged.
            ChangePassState state = new ChangePassState(null, Integer.valueOf(6), null, null, 13);
            // Code 6 means the pattern failed. It needs at least eight characters with no
            // whitespace, including a digit, a lowercase letter, an uppercase letter and one of
            // the listed symbols. For example, "Passw0rd!" passes, while "passw0rd!" lacks an
            // uppercase letter and posts 6.
            changePassViewModel.mutableState.setValue(new Event<>(state));

        } else if (Intrinsics.areEqual(oldPassword, newPassword)) {
            // areEqual compares exactly and is case-sensitive, so "Abc123!x" and "abc123!X" count
            // as different and pass this check.
            ChangePassState state = new ChangePassState(null, Integer.valueOf(4), null, null, 13);
            changePassViewModel.mutableState.setValue(new Event<>(state));

        } else if (!Intrinsics.areEqual(newPassword, confirmNewPassword)) {
            // Checked last, so a mismatched confirmation is reported only once the new password
            // itself is acceptable.
            ChangePassState state = new ChangePassState(null, Integer.valueOf(5), null, null, 13);
            changePassViewModel.mutableState.setValue(new Event<>(state));
        } else {
            // TRUE is posted before the request begins, so the sheet can show progress
            // while it runs.
            ChangePassState state = new ChangePassState(Boolean.TRUE, null, null, null, 14);
            changePassViewModel.mutableState.setValue(new Event<>(state));

            DeleteAccountUseCase changePasswordUseCase = changePassViewModel.changePasswordUseCase;
            // The body carries the confirmation as well, which at this point always equals the new
            // password.
            RequestChangePassword changepassScope = new RequestChangePassword(oldPassword, newPassword, confirmNewPassword);
            Objects.requireNonNull(changePasswordUseCase);
            Objects.requireNonNull((AuthRepositoryImpl) changePasswordUseCase.authRepo);
            // The request carries the sheet's token, with old, new and confirmation
            // passwords in the body.
            AuthExecuteCoroutine authExecuteCoroutine = new AuthExecuteCoroutine(changepassScope, token);
            // Building the flow sends nothing; the lambda calls AuthExecuteCoroutine only when the
            // flow invokes it with a collector.
            SingleValueFlow singleValueFlow = new SingleValueFlow<>((collector, continuation) -> authExecuteCoroutine.invoke((FlowCollector) collector, (Continuation) continuation));
            // async with CoroutineStart.DEFAULT schedules the coroutine at once in the view
            // model's scope, so it is cancelled with that scope; its Deferred result is not kept.
            BuildersKt.async(ViewModelScopes.getViewModelScope(changePassViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordCoroutine(singleValueFlow, null, changePassViewModel));
        }
    }
}
