/*
 * Holds the extend-loan confirmation screen's state: the constructor null-checks both use cases,
 * then seeds a MutableStateFlow with an Event wrapping a fresh ExtendLoanConfirmState and
 * publishes it read-only as state.
 */
package com.miverix.dashboard.loans.extend.confirm;

import app.ui.event.Event;

import app.loan.extend.ExtendLoanConfirmState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.loan3.LoanTokenBroker;
import app.loan3.LoanTokenValidator;

import app.ui.RegistrationViewModel;

public final class ExtendLoanConfirmViewModel extends RegistrationViewModel {
    public final StateFlow<Event<ExtendLoanConfirmState>> state;
    public final MutableStateFlow<Event<ExtendLoanConfirmState>> mutableState;

    public ExtendLoanConfirmViewModel(LoanTokenValidator calculatedInterestUseCase, LoanTokenBroker extendLoanUseCase) {
        Intrinsics.checkNotNullParameter(calculatedInterestUseCase, "calculatedInterestUseCase");
        Intrinsics.checkNotNullParameter(extendLoanUseCase, "extendLoanUseCase");
        mutableState = StateFlowKt.MutableStateFlow(new Event<>(new ExtendLoanConfirmState(null, null, null, 7)));
        // Observers collect this read-only view, so only code holding mutableState can change what
        // they see; a StateFlow gives each new collector its latest value first.
        state = FlowKt.asStateFlow(mutableState);
    }
}
