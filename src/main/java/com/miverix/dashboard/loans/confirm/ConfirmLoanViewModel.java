/*
 * Keeps a LoanTokenHolder and a confirmation state that starts as LoanConfirmState.Idle. There is
 * no state store, so observers read applyState, and writers update it, directly.
 */
package com.miverix.dashboard.loans.confirm;

import app.loan3.LoanTokenHolder;

import app.ui.RegistrationViewModel;

import loan.confirm.LoanConfirmState;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlowFactory;

public final class ConfirmLoanViewModel extends RegistrationViewModel {

    public final LoanTokenHolder applyForLoanUseCase;

    public final MutableStateFlow<LoanConfirmState> applyState = MutableStateFlowFactory.create(LoanConfirmState.Idle.INSTANCE);

    public ConfirmLoanViewModel(LoanTokenHolder applyForLoanUseCase
    ) {
        this.applyForLoanUseCase = applyForLoanUseCase;
    }

}
