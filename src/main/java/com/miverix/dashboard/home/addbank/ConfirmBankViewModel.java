/*
 * Builds the bank-confirmation view model, which holds use cases for token and user-id lookup,
 * user refresh, bank listing, account checking and account creation. It owns one
 * ConfirmBankState/ConfirmBankEffect store, created in the constructor. getStateStore hands that
 * same store to every caller, which is how the StateOwner contract reaches the state.
 */
package com.miverix.dashboard.home.addbank;

import statestore.StateOwner;
import statestore.StateStore;

import app.auth.usecase.RefreshUserUseCase;

import app.addbank.checkaccount.ConfirmBankEffect;
import app.addbank.checkaccount.ConfirmBankState;

import bankusecase.CheckBankAccountUseCase;
import bankusecase.CreateBankAccountUseCase;
import bankusecase.GetBanksUseCase;

import internal.StoreFactory;

import app.loan3.GetTokenAndUserIdUseCase;

import app.ui.RegistrationViewModel;

public final class ConfirmBankViewModel extends RegistrationViewModel implements StateOwner<ConfirmBankState, ConfirmBankEffect> {

    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    public final RefreshUserUseCase refreshUserUseCase;

    public final GetBanksUseCase getBanksUseCase;
    public final CheckBankAccountUseCase checkBankAccountUseCase;
    public final CreateBankAccountUseCase createBankAccountUseCase;
    public final StateStore<ConfirmBankState, ConfirmBankEffect> state;

    public ConfirmBankViewModel(
            final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase,
            RefreshUserUseCase refreshUserUseCase, GetBanksUseCase getBanksUseCase,
            CheckBankAccountUseCase checkBankAccountUseCase,
            CreateBankAccountUseCase createBankAccountUseCase
    ) {
        tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.refreshUserUseCase = refreshUserUseCase;
        this.getBanksUseCase = getBanksUseCase;

        this.checkBankAccountUseCase = checkBankAccountUseCase;
        this.createBankAccountUseCase = createBankAccountUseCase;
        // Built last, after every use case field is set, so the object passed to StoreFactory as
        // the store's owner is already fully assigned. ConfirmBankViewModel.this here is the same
        // object as this.
        state = StoreFactory.createStore(ConfirmBankViewModel.this, new ConfirmBankState(null, null, null, 7), null, null, 6);
    }

    @Override
    public StateStore<ConfirmBankState, ConfirmBankEffect> getStateStore() {
        return state;
    }
}
