/*
 * Backs the weekly pay-back screen with three use cases (current rate, token and user id, weekly
 * fee) and a StateStore typed on PayWeeklyState and PaymentState. The constructor null-checks and
 * stores each use case, then builds the store through StoreFactory with this view model as its
 * owner; getStore returns it to the StateOwner side.
 */
package com.miverix.dashboard.loans.payback.weekly;

import collections.StoreFactory;

import fees.WeeklyFeeUseCase;

import kotlin.jvm.internal.Intrinsics;

import state.StateOwner;
import state.StateStore;

import app.loan3.CalculateWeeklyRateUseCase;
import app.loan3.GetTokenAndUserIdUseCase;

import app.ui.RegistrationViewModel;

import app.fragment.PayWeeklyState;
import app.fragment.PaymentState;

public final class PayWeeklyViewModel extends RegistrationViewModel implements StateOwner<PayWeeklyState, PaymentState> {
    public final CalculateWeeklyRateUseCase currentRateUseCase;
    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    public final WeeklyFeeUseCase payBackWeeklyFeeUseCase;
    public final StateStore<PayWeeklyState, PaymentState> store;

    public PayWeeklyViewModel(CalculateWeeklyRateUseCase getCurrentRateUseCase, GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, WeeklyFeeUseCase payBackWeeklyFeeUseCase) {
        Intrinsics.checkNotNullParameter(getCurrentRateUseCase, "getCurrentRateUseCase");
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        Intrinsics.checkNotNullParameter(payBackWeeklyFeeUseCase, "payBackWeeklyFeeUseCase");
        this.currentRateUseCase = getCurrentRateUseCase;
        this.tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.payBackWeeklyFeeUseCase = payBackWeeklyFeeUseCase;
        // Built after the three fields are set, starting from a new PayWeeklyState.
        this.store = StoreFactory.create(this, new PayWeeklyState(null, 1), null, null, 6);
    }

    /**
     * Always the constructor's store, never a new one.
     */
    @Override
    public StateStore<PayWeeklyState, PaymentState> getStore() {
        return this.store;
    }

}
