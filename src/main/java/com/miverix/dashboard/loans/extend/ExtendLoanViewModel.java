/*
 * Keeps the loan-extension and token/user-id use cases and two separate holders of
 * ExtendLoanState: an Event-wrapped mutable flow exposed as extendLoanState, and a StateStore
 * returned by getStateStore. Both start from ExtendLoanState(null, 1), but as distinct objects.
 * Nothing here links them, so a write to one is not seen through the other.
 */
package com.miverix.dashboard.loans.extend;

import statestore.StateOwner;
import statestore.StateStore;

import flowutil.SyncUtils;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanTokenBroker;

import app.loans.extend.ExtendLoanEffect;
import app.loans.extend.ExtendLoanState;

import app.ui.RegistrationViewModel;

import app.ui.event.Event;

import internal.StoreFactory;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlowFactory;
import kotlinx.coroutines.flow.StateFlow;

public final class ExtendLoanViewModel extends RegistrationViewModel implements StateOwner<ExtendLoanState, ExtendLoanEffect> {


    public final LoanTokenBroker extendLoanUseCase;
    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;

    public final MutableStateFlow<Event<ExtendLoanState>> extendLoanStateFlow = MutableStateFlowFactory.create(new Event<>(new ExtendLoanState(null, 1)));
    /**
     * Collectors read this StateFlow, which is built over extendLoanStateFlow; updates go to the
     * mutable flow.
     */
    public final StateFlow<Event<ExtendLoanState>> extendLoanState = SyncUtils.asStateFlow(extendLoanStateFlow);
    public final StateStore<ExtendLoanState, ExtendLoanEffect> state;

    public ExtendLoanViewModel(
            LoanTokenBroker extendLoanUseCase,
            GetTokenAndUserIdUseCase getTokenAndUserIdUseCase) {
        this.extendLoanUseCase = extendLoanUseCase;
        tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        state = StoreFactory.createStore(ExtendLoanViewModel.this, new ExtendLoanState(null, 1), null, null, 6);
    }


    @Override
    public StateStore<ExtendLoanState, ExtendLoanEffect> getStateStore() {
        return state;
    }
}
