/*
 * Backs the loan-details screen. It owns a LoanDetailsState store and holds the weekly-rate and
 * token/user-id use cases. getWeeklyRate passes this view model to a WeeklyRateFetcher that is run
 * through intent.
 */
package com.miverix.dashboard.loans.details;

import statestore.StateOwner;
import statestore.StateStore;

import app.loan3.CalculateWeeklyRateUseCase;
import app.loan3.GetTokenAndUserIdUseCase;

import app.ui.RegistrationViewModel;

import internal.StoreFactory;

import loan.details.LoanDetailsEffect;
import loan.details.LoanDetailsState;

public final class LoanDetailsViewModelViewModel extends RegistrationViewModel implements StateOwner<LoanDetailsState, LoanDetailsEffect> {


    public final CalculateWeeklyRateUseCase getCurrentRateUseCase;
    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    public final StateStore<LoanDetailsState, LoanDetailsEffect> state;

    public LoanDetailsViewModelViewModel(
            final CalculateWeeklyRateUseCase getCurrentRateUseCase, final GetTokenAndUserIdUseCase getTokenAndUserIdUseCase) {

        this.getCurrentRateUseCase = getCurrentRateUseCase;
        tokenAndUserIdUseCase = getTokenAndUserIdUseCase;

        // Built after both use cases are set, since this goes to StoreFactory as the store's
        // owner.
        state = StoreFactory.createStore(LoanDetailsViewModelViewModel.this, new LoanDetailsState(null, 1), null, null, 6);
    }

    @Override
    public StateStore<LoanDetailsState, LoanDetailsEffect> getStateStore() {
        return state;
    }

    /** Starts WeeklyRateFetcher for this amount: the rate comes back as state.weeklyRate. */
    public void getWeeklyRate(String amount) {
        // Each call builds a new WeeklyRateFetcher for that amount and runs it with the syntax and
        // continuation that intent supplies, so calls with different amounts never share a
        // fetcher.
        intent(true, (syntax, continuation) -> new loan.details.WeeklyRateFetcher(this, amount).invoke(syntax, continuation));
    }
}
