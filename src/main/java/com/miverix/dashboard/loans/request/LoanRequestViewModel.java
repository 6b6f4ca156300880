/*
 * Holds the loan request screen's result as a MutableStateFlow that starts at the
 * LoanResultInitial singleton, after the interest use case passes its null check.
 */
package com.miverix.dashboard.loans.request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import loan.LoanResult;

import app.loan3.LoanTokenValidator;

import app.ui.RegistrationViewModel;

public final class LoanRequestViewModel extends RegistrationViewModel {
    public final MutableStateFlow<LoanResult> mutableState;

    public LoanRequestViewModel(LoanTokenValidator getCalculatedInterestUseCase) {
        Intrinsics.checkNotNullParameter(getCalculatedInterestUseCase, "getCalculatedInterestUseCase");
        // LoanResultInitial.INSTANCE is a shared singleton, so the flow starts from that one
        // object.
        this.mutableState = StateFlowKt.MutableStateFlow(LoanResult.LoanResultInitial.INSTANCE);
    }
}
