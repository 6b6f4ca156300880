package com.miverix.dashboard.loans.vouch;

import kotlin.jvm.internal.Intrinsics;

import app.loan3.LoanRepoRef;

import app.ui.RegistrationViewModel;

/**
 * Holds the vouches use case. token and userId start as empty strings instead of null.
 */
public final class ElvoLioViewModel extends RegistrationViewModel {
    public final LoanRepoRef loanVouchesUseCase;


    public String token;
    public String userId;
    /** The loan whose vouch requests are listed; the sheet sets it with the token. */
    public String loanId = "";

    public ElvoLioViewModel(LoanRepoRef getLoanVouchesUseCase) {
        Intrinsics.checkNotNullParameter(getLoanVouchesUseCase, "getLoanVouchesUseCase");
        this.loanVouchesUseCase = getLoanVouchesUseCase;
        this.token = "";
        this.userId = "";
    }


    /** The loan's vouch requests, page by page, from VouchSupplier's paging sources. */
    public kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<app.loan2.ElvoLioResponse.Voucher>> getLoanVouches() {
        return androidx.paging.CachedPagingDataKt.cachedIn(new androidx.paging.Pager<>(new androidx.paging.PagingConfig(20), null, new app.elvolio.VouchSupplier(this)).getFlow(), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
