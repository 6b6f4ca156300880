/*
 * Keeps a token-and-user-id use case and a weekly-rate use case, and owns a StateStore built by
 * StoreFactory with this view model as owner; getStore is the StateOwner hook that hands out that
 * store.
 */
package com.miverix.dashboard.loans.mandate;

import collections.StoreFactory;

import kotlin.jvm.internal.Intrinsics;

import app.syvilio.SyviLioState;
import app.syvilio.SyviLioEffect;

import state.StateOwner;
import state.StateStore;

import app.loan3.CalculateWeeklyRateUseCase;
import app.loan3.GetTokenAndUserIdUseCase;

import app.ui.RegistrationViewModel;

/**
 * Owns its screen state through one StateStore typed on SyviLioState and SyviLioEffect.
 */
public final class SyviLioViewModel extends RegistrationViewModel implements StateOwner<SyviLioState, SyviLioEffect> {
    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    public final CalculateWeeklyRateUseCase calculateWeeklyRateUseCase;
    public final StateStore<SyviLioState, SyviLioEffect> store;

    public SyviLioViewModel(GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, CalculateWeeklyRateUseCase calculateWeeklyRateUseCase) {
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        Intrinsics.checkNotNullParameter(calculateWeeklyRateUseCase, "calculateWeeklyRateUseCase");
        this.tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.calculateWeeklyRateUseCase = calculateWeeklyRateUseCase;
        // Built after both use cases are assigned, starting from a new SyviLioState; the remaining
        // arguments go to StoreFactory as given.
        this.store = StoreFactory.create(this, new SyviLioState(null, null, 3), null, null, 6);
    }

    /**
     * Returns the one store made in the constructor, so every caller reads and drives the same
     * state.
     */
    @Override
    public StateStore<SyviLioState, SyviLioEffect> getStore() {
        return this.store;
    }

}
