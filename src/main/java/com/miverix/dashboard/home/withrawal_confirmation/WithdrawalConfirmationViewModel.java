/*
 * Backs the withdrawal-confirmation screen. It stores the token/user-id, bank-transfer and
 * user-refresh use cases and owns a single WithdrawalConfirmationState store whose effects are
 * WithdrawalEffect values.
 */
package com.miverix.dashboard.home.withrawal_confirmation;

import statestore.StateOwner;
import statestore.StateStore;

import app.auth.usecase.RefreshUserUseCase;

import app.loan3.GetTokenAndUserIdUseCase;

import app.ui.RegistrationViewModel;

import app.withdrawal.WithdrawalConfirmationState;
import app.withdrawal.WithdrawalEffect;

import internal.StoreFactory;

import bankusecase.TransferToBankUseCase;

public final class WithdrawalConfirmationViewModel extends RegistrationViewModel implements StateOwner<WithdrawalConfirmationState, WithdrawalEffect> {

    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    public final TransferToBankUseCase transferToBankUseCase;
    public final RefreshUserUseCase refreshUserUseCase;

    public final StateStore<WithdrawalConfirmationState, WithdrawalEffect> state;

    public WithdrawalConfirmationViewModel(
            final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase,
            TransferToBankUseCase transferToBankUseCase,
            RefreshUserUseCase refreshUserUseCase
    ) {
        tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.transferToBankUseCase = transferToBankUseCase;
        this.refreshUserUseCase = refreshUserUseCase;
        // Created once per view model, after the three use cases are assigned, with this instance
        // as owner. The store starts from a WithdrawalConfirmationState built with a null first
        // argument.
        state = StoreFactory.createStore(WithdrawalConfirmationViewModel.this, new WithdrawalConfirmationState(null, 1), null, null, 6);
    }


    @Override
    public StateStore<WithdrawalConfirmationState, WithdrawalEffect> getStateStore() {
        // Returns the same store on every call, so all callers share one state.
        return state;
    }
}
