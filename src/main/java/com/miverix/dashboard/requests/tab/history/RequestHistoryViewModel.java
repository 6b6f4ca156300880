/*
 * Holds two null-checked collaborators, a MutableStateFlow of Event-wrapped RequestHistoryState
 * published read-only as state, and a StateStore from StoreFactory that getState returns. Two
 * public, non-final strings, pendingQuery and appliedQuery, start empty. Nothing shown reads or
 * changes them, so any update to them comes from other code.
 */
package com.miverix.dashboard.requests.tab.history;

import store.StateOwner;
import store.StateStore;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.RegistrationViewModel;

import factory.StoreFactory;

import history.RequestHistoryEffect;
import history.RequestHistoryState;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoTap;

import app.ui.event.Event;

public final class RequestHistoryViewModel extends RegistrationViewModel implements StateOwner<RequestHistoryState, RequestHistoryEffect> {
    public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;
    public final LoanRepoTap getVouchHistoryUseCase;
    public final MutableStateFlow<Event<RequestHistoryState>> mutableState;
    public final StateFlow<Event<RequestHistoryState>> state;
    public final StateStore<RequestHistoryState, RequestHistoryEffect> store;
    /**
     * Not final, unlike the fields above, so these can be reassigned after construction; the
     * constructor sets both to empty strings so they start non-null.
     */
    public String pendingQuery;
    public String appliedQuery;

    public RequestHistoryViewModel(LoanRepoTap getVouchHistoryUseCase, GetTokenAndUserIdUseCase getTokenAndUserIdUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getVouchHistoryUseCase, "getVouchHistoryUseCase");
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        this.getVouchHistoryUseCase = getVouchHistoryUseCase;
        this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        // This flow's RequestHistoryState is a separate instance from the one given to the store
        // below, though built with the same (null, 1) arguments.
        MutableStateFlow<Event<RequestHistoryState>> mutableStateFlow = StateFlowKt.MutableStateFlow(new Event<>(new RequestHistoryState(null, 1)));
        this.mutableState = mutableStateFlow;
        this.state = FlowKt.asStateFlow(mutableStateFlow);
        this.pendingQuery = "";
        this.appliedQuery = "";
        // mask 6: the two trailing arguments take their defaults
        this.store = StoreFactory.createStore$default(this, new RequestHistoryState(null, 1), null, null, 6);
    }

    @Override // store.StateOwner
    public StateStore<RequestHistoryState, RequestHistoryEffect> getState() {
        return this.store;
    }
}
