/*
 * Sets up the view model for a card screen. It checks and keeps three use-case objects, then
 * creates a StateStore of CardState and CardEffect that starts from CardState(null, 1).
 * getStateStore meets the StateOwner contract by returning that store, and observers follow the
 * screen's state and effects through it.
 */
package com.miverix.dashboard.card;

import app.auth.usecase.LogoutUseCase;
import app.auth.usecase.RefreshUserUseCase;
import app.card.CardEffect;
import app.card.CardState;
import app.loan3.GetTokenAndUserIdUseCase;
import app.ui.RegistrationViewModel;

import mvi.StateOwner;
import mvi.StateStore;

import collections.StateStoreKt;

import support.Intrinsics;

public final class CardViewModel extends RegistrationViewModel implements StateOwner<CardState, CardEffect> {
   public final StateStore<CardState, CardEffect> state;

   public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;

   public final RefreshUserUseCase refreshUserUseCase;

   public final LogoutUseCase authenticateCardUseCase;

   public CardViewModel(GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, RefreshUserUseCase refreshUserUseCase, LogoutUseCase authenticateCardUseCase) {
      super();
      Intrinsics.k(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
      Intrinsics.k(refreshUserUseCase, "refreshUserUseCase");
      Intrinsics.k(authenticateCardUseCase, "authenticateCardUseCase");
      this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
      this.refreshUserUseCase = refreshUserUseCase;
      this.authenticateCardUseCase = authenticateCardUseCase;
      // The store is given this view model as its owner, and getStateStore returns this same
      // instance on every call, so every observer shares one state.
      this.state = StateStoreKt.createStateStore$default(this, new CardState(null, 1), null, null, 6);
   }

   @Override
   public StateStore<CardState, CardEffect> getStateStore() {
      return this.state;
   }
}
