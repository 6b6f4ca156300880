/*
 * Drives the loan history tab in order: getUserDetails fetches the user id and token,
 * checkActiveState takes those details and decides whether history loads, and flowLoans pages the
 * history in through HistoryStateFactory. Each of the three hands this view model to its helper.
 * The store starts from a new LoanHistoryState, while token and userId start empty.
 */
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

public final class LoanHistoryViewModel extends RegistrationViewModel implements StateOwner<LoanHistoryState, HistoryAction> {
    public final LoanRepoHandle loanHistoryUseCase;


    public final GetTokenAndUserIdUseCase tokenAndUserIdUseCase;
    /**
     * Public and mutable; the constructor sets both to empty strings rather than leaving them
     * null.
     */
    public String token;
    public String userId;


    public final StateStore<LoanHistoryState, HistoryAction> store;

    public LoanHistoryViewModel(LoanRepoHandle getLoanHistoryUseCase, GetTokenAndUserIdUseCase getTokenAndUserIdUseCase) {
        Intrinsics.checkNotNullParameter(getLoanHistoryUseCase, "getLoanHistoryUseCase");
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        this.loanHistoryUseCase = getLoanHistoryUseCase;
        this.tokenAndUserIdUseCase = getTokenAndUserIdUseCase;
        this.token = "";
        this.userId = "";
        this.store = StoreFactory.create(this, new LoanHistoryState(null, 1), null, null, 6);
    }

    @Override
    public StateStore<LoanHistoryState, HistoryAction> getStore() {
        return this.store;
    }



    /** Starts LoanHistoryEntryCollector: the user id and token come back as state.userDetails. */
    public void getUserDetails() {
        // Each call builds a new LoanHistoryEntryCollector bound to this view model and runs it
        // through intent with the flag true.
        intent(true, (syntax, continuation) -> new app.loans.history.LoanHistoryEntryCollector(this).collect(syntax, continuation));
    }

    /** Starts checkActiveState for this user: Retry (the history loads) when active, else Reload. */
    public void checkActiveState(app.loan2.UserIdAndToken userDetails) {
        intent(true, (syntax, continuation) -> app.loans.history.CheckActiveStateKt.checkActiveState(syntax, this, userDetails, continuation));
    }

    /** The loan history, page by page, from HistoryStateFactory's paging sources. */
    public kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<app.loans.history.HistoryItem>> flowLoans() {
        // PagingConfig(20) sets a page size of 20; cachedIn keeps loaded pages in viewModelScope,
        // so collectors share them until the view model is cleared. Each call makes a new Pager
        // and cache, so callers should keep the returned flow instead of calling again.
        return androidx.paging.CachedPagingDataKt.cachedIn(new androidx.paging.Pager<>(new androidx.paging.PagingConfig(20), null, new app.loans.history.HistoryStateFactory(this)).getFlow(), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
