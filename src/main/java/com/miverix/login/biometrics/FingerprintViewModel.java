package com.miverix.login.biometrics;

import biometrics.BiometricState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.RegistrationViewModel;

import app.auth.usecase.RegisterUseCase;
import app.auth.usecase.ReadUserUseCase;
import app.auth.usecase.SendLoginCodeUseCase;

/**
 * ViewModel for the fingerprint screen. Only the send-code use case is kept as a field; the other
 * two arguments are checked for null and not stored.
 */
public final class FingerprintViewModel extends RegistrationViewModel {
  public final SendLoginCodeUseCase savePasswordUseCase;
  public final MutableStateFlow<BiometricState> state;

  public FingerprintViewModel(ReadUserUseCase loginUseCase, SendLoginCodeUseCase savePasswordUseCase, RegisterUseCase saveUserUseCase) {
    Intrinsics.checkNotNullParameter(loginUseCase, "loginUseCase");
    Intrinsics.checkNotNullParameter(savePasswordUseCase, "savePasswordUseCase");
    Intrinsics.checkNotNullParameter(saveUserUseCase, "saveUserUseCase");
    super();
    this.savePasswordUseCase = savePasswordUseCase;
    // Starts in Idle, so observers get a defined state before any biometric result arrives.
    this.state = StateFlowKt.MutableStateFlow(BiometricState.Idle.INSTANCE);
  }
}
