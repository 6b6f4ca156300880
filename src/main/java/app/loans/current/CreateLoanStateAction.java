/*
 * Zero-argument function that builds a PaymentHistorySource from the view model's use case, token
 * and loan id.
 */
package app.loans.current;

import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel;

import app.loan.ui.PaymentHistorySource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateLoanStateAction extends Lambda<PaymentHistorySource> implements Function0<PaymentHistorySource> {
    public final CurrentLoanViewModel model;

    public CreateLoanStateAction(CurrentLoanViewModel currentLoanViewModel) {
        super(0);
        this.model = currentLoanViewModel;
    }

    @Override
    public PaymentHistorySource invoke() {
        CurrentLoanViewModel currentLoanViewModel = this.model;
        // The fields are read at each invoke, so every call yields a new source with the view
        // model's current values.
        return new PaymentHistorySource(currentLoanViewModel.getPaymentHistoryUseCase, currentLoanViewModel.token, currentLoanViewModel.loanId);
    }
}
