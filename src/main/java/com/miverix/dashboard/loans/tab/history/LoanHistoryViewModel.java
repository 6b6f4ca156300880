package com.miverix.dashboard.loans.tab.history;

import collections.StoreFactory;

import app.loans.history.HistoryAction;
import app.loans.history.LoanHistoryState;

import kotlin.jvm.internal.Intrinsics;

import state.StateOwner;
import state.StateStore;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoHandle;

import app.ui.RegistrationViewModel;

/**
 * Keeps LoanHistoryState with HistoryAction in one StateStore. token and userId are held as
 * mutable strings.
 */
public final class LoanHistoryViewModel extends RegistrationViewModel implements StateOwner<LoanHistoryState, HistoryAction> {
    public final LoanRepoHandle loanHistoryUseCase;


    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    public String token;
    public String userId;


    public final StateStore<LoanHistoryState, HistoryAction> store;

    public LoanHistoryViewModel(LoanRepoHandle getLoanHistoryUseCase, GetTokenAndUserIdUseCase getTokenAndUserIdUseCase) {
        Intrinsics.checkNotNullParameter(getLoanHistoryUseCase, "getLoanHistoryUseCase");
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        this.loanHistoryUseCase = getLoanHistoryUseCase;
        this.tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        // token and userId start empty, not null, and are set before the store exists.
        this.token = "";
        this.userId = "";
        // Created last, so this, passed to the factory, already has its use cases and strings set.
        this.store = StoreFactory.create(this, new LoanHistoryState(null, 1), null, null, 6);
    }

    @Override
    public StateStore<LoanHistoryState, HistoryAction> getStore() {
        return this.store;
    }


}
