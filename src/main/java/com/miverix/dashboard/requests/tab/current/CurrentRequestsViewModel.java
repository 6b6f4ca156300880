/*
 * Holds a LoanRepoSource and a GetTokenAndUserIdUseCase, both null-checked in the constructor. It
 * owns one StateStore of CurrentRequestState and CurrentRequestEffect, which StoreFactory creates
 * with this object as owner and getState returns.
 */
package com.miverix.dashboard.requests.tab.current;

import store.StateOwner;
import store.StateStore;

import kotlin.jvm.internal.Intrinsics;

import app.ui.RegistrationViewModel;

import factory.StoreFactory;

import app.requests.CurrentRequestEffect;
import app.requests.CurrentRequestState;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoSource;

public final class CurrentRequestsViewModel extends RegistrationViewModel implements StateOwner<CurrentRequestState, CurrentRequestEffect> {
    public final LoanRepoSource getCurrentRequestsUseCase;
    public final GetTokenAndUserIdUseCase userIdUseCase;
    public final StateStore<CurrentRequestState, CurrentRequestEffect> store;

    public CurrentRequestsViewModel(LoanRepoSource getCurrentRequestsUseCase, GetTokenAndUserIdUseCase userIdUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getCurrentRequestsUseCase, "getCurrentRequestsUseCase");
        Intrinsics.checkNotNullParameter(userIdUseCase, "userIdUseCase");
        this.getCurrentRequestsUseCase = getCurrentRequestsUseCase;
        this.userIdUseCase = userIdUseCase;
        // mask 6: the two trailing arguments take their defaults
        this.store = StoreFactory.createStore$default(this, new CurrentRequestState(null, null, 3), null, null, 6);
    }

    /**
     * Hands back the one store built in the constructor on every call.
     */
    @Override // store.StateOwner
    public StateStore<CurrentRequestState, CurrentRequestEffect> getState() {
        return this.store;
    }
}
