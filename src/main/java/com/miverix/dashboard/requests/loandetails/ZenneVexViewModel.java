/*
 * Keeps five collaborators and two state holders: a MutableStateFlow of Event-wrapped
 * ZenneVexState, published read-only as state, and a StateStore that StoreFactory makes with this
 * object as owner and that getState hands out. The constructor rejects null arguments, then builds
 * the flow before the store. Both holders start from a ZenneVexState made with (null, 1). Nothing
 * shown links them, so a change to one does not reach the other here.
 */
package com.miverix.dashboard.requests.loandetails;

import store.StateOwner;
import store.StateStore;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.RegistrationViewModel;

import app.ui.event.Event;

import zennevex.ZenneVexState;
import zennevex.UiState;

import app.auth.usecase.RefreshUserUseCase;

import factory.StoreFactory;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoKeeper;
import app.loan3.LoanRepoStore;
import app.loan3.LoanTokenGateway;
import app.loan3.LoanTokenRelay;

public final class ZenneVexViewModel extends RegistrationViewModel implements StateOwner<ZenneVexState, UiState> {
    public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;
    public final LoanTokenGateway searchLoanUseCase;
    public final LoanRepoKeeper readNotificationsUseCase;
    public final LoanRepoStore declineVouchRequestUseCase;
    public final LoanTokenRelay vouchUseCase;
    /**
     * Writable source of state; only code holding this field can emit a new Event.
     */
    public final MutableStateFlow<Event<ZenneVexState>> mutableState;
    public final StateFlow<Event<ZenneVexState>> state;
    public final StateStore<ZenneVexState, UiState> store;

    public ZenneVexViewModel(LoanTokenGateway searchLoanUseCase, RefreshUserUseCase refreshUserUseCase, GetTokenAndUserIdUseCase getTokenAndUserIdUseCase, LoanRepoStore declineVouchRequestUseCase, LoanRepoKeeper readNotificationsUseCase, LoanTokenRelay vouchUseCase) {
        super();
        // Each check throws with the parameter's name on null, before any field is assigned.
        Intrinsics.checkNotNullParameter(searchLoanUseCase, "searchLoanUseCase");
        Intrinsics.checkNotNullParameter(refreshUserUseCase, "refreshUserUseCase");
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        Intrinsics.checkNotNullParameter(declineVouchRequestUseCase, "declineVouchRequestUseCase");
        Intrinsics.checkNotNullParameter(readNotificationsUseCase, "readNotificationsUseCase");
        Intrinsics.checkNotNullParameter(vouchUseCase, "vouchUseCase");
        this.searchLoanUseCase = searchLoanUseCase;
        this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.declineVouchRequestUseCase = declineVouchRequestUseCase;
        this.readNotificationsUseCase = readNotificationsUseCase;
        this.vouchUseCase = vouchUseCase;
        // The initial Event wraps its own ZenneVexState. The store below gets a separate
        // instance built with the same arguments.
        MutableStateFlow<Event<ZenneVexState>> mutableStateFlow = StateFlowKt.MutableStateFlow(new Event<>(new ZenneVexState(null, 1)));
        this.mutableState = mutableStateFlow;
        // A read-only view over the same flow: values set on mutableState show up here, but
        // holders of state cannot write.
        this.state = FlowKt.asStateFlow(mutableStateFlow);
        // mask 6: the two trailing arguments take their defaults
        this.store = StoreFactory.createStore$default(this, new ZenneVexState(null, 1), null, null, 6);
    }

    /**
     * Returns the store, not the state flow, and the same instance on every call.
     */
    @Override // store.StateOwner
    public StateStore<ZenneVexState, UiState> getState() {
        return this.store;
    }
}
