/*
 * Supplies a fresh PaymentHistorySource on each invoke, built from the view model's use case, user
 * id and token as they are at that moment, so later changes to those fields reach new sources.
 */
package app.loan.ui;

import com.miverix.dashboard.loans.loanactivity.LoanActivityViewModel;

import collections.Lambda;
import sc.Function0;

public final class LoanStateProvider extends Lambda<PaymentHistorySource> implements Function0<PaymentHistorySource> {
    public final LoanActivityViewModel viewModel;

    public LoanStateProvider(LoanActivityViewModel loanActivityViewModel) {
        super(0);
        this.viewModel = loanActivityViewModel;
    }

    @Override // sc.Function0
    public PaymentHistorySource invoke() {
        LoanActivityViewModel loanActivityViewModel = this.viewModel;
        return new PaymentHistorySource(loanActivityViewModel.paymentHistoryUseCase, loanActivityViewModel.userId, loanActivityViewModel.token);
    }
}
