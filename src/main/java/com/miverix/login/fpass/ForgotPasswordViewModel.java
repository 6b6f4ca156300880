package com.miverix.login.fpass;

import kotlin.jvm.internal.Intrinsics;

import forgotpass.ForgotPasswordState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.RegistrationViewModel;

import app.auth.usecase.SignOutUseCase;

/**
 * ViewModel for the forgot-password screen. It holds the injected use case and its screen state.
 */
public final class ForgotPasswordViewModel extends RegistrationViewModel {
  public final SignOutUseCase forgotPasswordUseCase;
  public final MutableStateFlow<ForgotPasswordState> state;

  public ForgotPasswordViewModel(SignOutUseCase forgotPasswordUseCase) {
    Intrinsics.checkNotNullParameter(forgotPasswordUseCase, "forgotPasswordUseCase");
    super();
    this.forgotPasswordUseCase = forgotPasswordUseCase;
    // Starts in Idle until the use case reports progress.
    this.state = StateFlowKt.MutableStateFlow(ForgotPasswordState.Idle.INSTANCE);
  }
}
