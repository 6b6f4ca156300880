/*
 * Sets up the view model for a PIN-change screen. It keeps one use-case object and a StateStore of
 * ChangePinState and ChangePinEffect that starts from ChangePinState(false, 1), and getStateStore
 * hands that store to observers.
 */
package com.miverix.dashboard.changes.pin;

import app.auth.usecase.GetTokenUseCase;
import app.changepin.ChangePinEffect;
import app.changepin.ChangePinState;
import app.ui.RegistrationViewModel;

import mvi.StateOwner;
import mvi.StateStore;

import collections.StateStoreKt;

import support.Intrinsics;

final public class ChangePinViewModel extends RegistrationViewModel implements StateOwner<ChangePinState, ChangePinEffect> {
   public final StateStore<ChangePinState, ChangePinEffect> state;
   public final GetTokenUseCase changePinUseCase;

   public ChangePinViewModel(GetTokenUseCase changePinUseCase) {
      super();
      Intrinsics.k(changePinUseCase, "changePinUseCase");
      this.changePinUseCase = changePinUseCase;
      // getStateStore returns this one store on every call, so every observer sees the same state.
      this.state = StateStoreKt.createStateStore$default(this, new ChangePinState(false, 1), null, null, 6);
   }

   @Override
   public StateStore<ChangePinState, ChangePinEffect> getStateStore() {
      return this.state;
   }
}
