/*
 * Holds the pay-now screen's state as a StateFlow of Event-wrapped PayBackState: after both use
 * cases pass their null checks, a MutableStateFlow is seeded with a fresh PayBackState and exposed
 * read-only.
 */
package com.miverix.dashboard.loans.payback.paynow;

import app.ui.event.Event;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.payback2.PayBackState;

import app.loan3.LoanRepoCarrier;
import app.loan3.LoanTokenValidator;

import app.ui.RegistrationViewModel;

public final class PayNowViewModel extends RegistrationViewModel {
    public final StateFlow<Event<PayBackState>> state;
    public final MutableStateFlow<Event<PayBackState>> mutableState;

    public PayNowViewModel(LoanRepoCarrier payBackLoanUseCase, LoanTokenValidator getCalculatedInterestUseCase) {
        Intrinsics.checkNotNullParameter(payBackLoanUseCase, "payBackLoanUseCase");
        Intrinsics.checkNotNullParameter(getCalculatedInterestUseCase, "getCalculatedInterestUseCase");
        mutableState = StateFlowKt.MutableStateFlow(new Event<>(new PayBackState(null, null, null, null, 15)));
        // Read-only view of mutableState; collectors always receive its current value first.
        state = FlowKt.asStateFlow(mutableState);
    }
}
