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

    public ElvoLioViewModel(LoanRepoRef getLoanVouchesUseCase) {
        Intrinsics.checkNotNullParameter(getLoanVouchesUseCase, "getLoanVouchesUseCase");
        this.loanVouchesUseCase = getLoanVouchesUseCase;
        this.token = "";
        this.userId = "";
    }

}
