/*
 * Owns a BankingAuthState store whose effect type is plain Object. It keeps a LoanRepoReference, a
 * LogoutUseCase and the token/user-id use case in public fields.
 */
package com.miverix.dashboard.loans.banking;

import statestore.StateOwner;
import statestore.StateStore;

import app.auth.usecase.LogoutUseCase;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoReference;

import app.ui.RegistrationViewModel;

import internal.StoreFactory;

import bankingauth.BankingAuthState;

public final class BankingAuthViewModel extends RegistrationViewModel implements StateOwner<BankingAuthState, Object> {


    public final LoanRepoReference sendMonoUseCase;
    public final LogoutUseCase authenticateCardUseCase;
    public final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase;
    /**
     * Object as the effect type lets the store carry effects of any class.
     */
    public final StateStore<BankingAuthState, Object> state;

    public BankingAuthViewModel(
            LoanRepoReference sendMonoUseCase,
            LogoutUseCase authenticateCardUseCase,
            GetTokenAndUserIdUseCase getTokenAndUserIdUseCase
    ) {
        this.sendMonoUseCase = sendMonoUseCase;
        this.authenticateCardUseCase = authenticateCardUseCase;
        this.getTokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        // Built after the three fields are assigned, with this as owner; getStateStore returns
        // this same instance on every call.
        state = StoreFactory.createStore(BankingAuthViewModel.this, new BankingAuthState(null, 1), null, null, 6);

    }

    @Override
    public StateStore<BankingAuthState, Object> getStateStore() {
        return state;
    }
}
