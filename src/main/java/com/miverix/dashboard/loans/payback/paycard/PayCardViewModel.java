/*
 * Backs the pay-by-card screen: it keeps the token-and-user-id use case and the pay-back use case,
 * and owns a StateStore typed on PayCardState and UiState that StoreFactory creates with this
 * object as owner. getStore hands out that single store.
 */
package com.miverix.dashboard.loans.payback.paycard;

import collections.StoreFactory;

import kotlin.jvm.internal.Intrinsics;

import app.payback.PayCardState;
import app.payback.UiState;

import state.StateOwner;
import state.StateStore;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoCarrier;

import app.ui.RegistrationViewModel;

public final class PayCardViewModel extends RegistrationViewModel implements StateOwner<PayCardState, UiState> {
    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    public final LoanRepoCarrier payBackLoanUseCase;
    public final StateStore<PayCardState, UiState> store;

    public PayCardViewModel(GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, LoanRepoCarrier payBackLoanUseCase) {
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        Intrinsics.checkNotNullParameter(payBackLoanUseCase, "payBackLoanUseCase");
        this.tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.payBackLoanUseCase = payBackLoanUseCase;
        // Created last, once both use cases are assigned, with a new PayCardState as the first
        // state.
        this.store = StoreFactory.create(this, new PayCardState(null, 1), null, null, 6);
    }

    @Override
    public StateStore<PayCardState, UiState> getStore() {
        return this.store;
    }
}
