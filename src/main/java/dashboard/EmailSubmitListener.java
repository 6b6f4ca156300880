/*
 * Click handler for a dialog that resends the verification email to the user shown on the
 * dashboard. It reads the email from the loaded state, switches on the view model's loading flag,
 * wraps a resend request in an executor and a single-value flow, and launches
 * ResendVerificationCoroutine in the view model's scope. The dialog is then dismissed without
 * waiting for the request's result.
 */
package dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.loan.AuthRepositoryImpl;
import app.loan.AuthRequestExecutor;

import com.miverix.dashboard.DashboardFragment;
import com.miverix.dashboard.DashboardViewModel;

import fd.SingleValueFlow;

import kotlin.jvm.internal.Intrinsics;

import request.RequestResendEmail;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import app.auth.usecase.WelcomeUseCase;


public final class EmailSubmitListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final  DashboardFragment fragment;
    public final DashboardState state;
    public EmailSubmitListener(final AlertDialog dialog, final DashboardFragment fragment, final DashboardState state){
        this.dialog=dialog;
        this.fragment = fragment;
        this.state = state;
    }
    @Override
    public final void onClick(View it) {
        DashboardViewModel vm             = this.fragment.getViewModel();
        // The cast assumes the dialog was opened in the loaded state; any other DashboardState
        // throws ClassCastException here.
        String             email          = ((DashboardState.NotifierAndUserState) this.state).userAndNotifier.userDetails.getEmail();
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(email, "email");
        // Set before the launch so that the loading indicator is already on while the request
        // runs.
        vm.setLoading(true);

        WelcomeUseCase welcomeUseCase = vm.welcomeUseCase;
        RequestResendEmail resendEmailRequest = new RequestResendEmail(email);
        // Both values must be non-null, and the cast throws if authRepo is not an
        // AuthRepositoryImpl.
        Objects.requireNonNull(welcomeUseCase); Objects.requireNonNull((AuthRepositoryImpl) welcomeUseCase.authRepo);
        AuthRequestExecutor executor = new AuthRequestExecutor(resendEmailRequest, "", null);
        SingleValueFlow flow = new SingleValueFlow<>(executor);
        // async returns at once, so the dismiss below runs before the resend finishes. Because the
        // job lives in the view model's scope, it outlives the dialog and is cancelled only when
        // the view model is cleared.
        BuildersKt.async(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResendVerificationCoroutine(flow, vm).resend(continuation));
        this.dialog.dismiss();
    }
}
