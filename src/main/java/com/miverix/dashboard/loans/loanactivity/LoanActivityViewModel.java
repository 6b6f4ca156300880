/*
 * Keeps the payment-history use case for the loan activity screen, plus public token and userId
 * strings; both constructor arguments are null-checked before anything is stored.
 */
package com.miverix.dashboard.loans.loanactivity;

import kotlin.jvm.internal.Intrinsics;

import app.loan3.GetTokenAndUserIdUseCase;
import app.loan3.LoanRepoVault;

import app.ui.RegistrationViewModel;

public final class LoanActivityViewModel extends RegistrationViewModel {

    public final LoanRepoVault paymentHistoryUseCase;


    /**
     * Both start as empty strings, never null, until outside code assigns them.
     */
    public String token = "";
    public String userId = "";

    public LoanActivityViewModel(LoanRepoVault getPaymentHistoryUseCase, GetTokenAndUserIdUseCase getTokenAndUserIdUseCase) {
        Intrinsics.checkNotNullParameter(getPaymentHistoryUseCase, "getPaymentHistoryUseCase");
        Intrinsics.checkNotNullParameter(getTokenAndUserIdUseCase, "getTokenAndUserIdUseCase");
        this.paymentHistoryUseCase = getPaymentHistoryUseCase;

    }

}
