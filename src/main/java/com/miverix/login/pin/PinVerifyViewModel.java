/*
 * Holds two use cases and a UI state flow built on the shared registration view model base; the
 * constructor accepts a third use case but keeps no reference to it.
 */
package com.miverix.login.pin;

import app.auth.usecase.ResendCodeUseCase;
import app.auth.usecase.SaveUserUseCase;
import app.auth.usecase.UserStateUseCase;
import app.login.pin.UiState;
import app.ui.RegistrationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PinVerifyViewModel extends RegistrationViewModel {

  public final SaveUserUseCase verifyPinUseCase;
  public final UserStateUseCase registerDeviceUseCase;
  public final MutableStateFlow<UiState> uiState;

  public PinVerifyViewModel(
      SaveUserUseCase verifyPinUseCase,
      UserStateUseCase registerDeviceUseCase,
      ResendCodeUseCase saveTokenUseCase) {
    super();
    this.verifyPinUseCase = verifyPinUseCase;
    this.registerDeviceUseCase = registerDeviceUseCase;
    // A state flow always carries a value, so collectors first receive Done before anything else
    // is emitted.
    this.uiState = StateFlowKt.MutableStateFlow(UiState.Done.INSTANCE);
  }
}
