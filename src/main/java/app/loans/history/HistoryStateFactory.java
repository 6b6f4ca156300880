/*
 * Zero-argument function that builds a fresh LoanHistorySource on every call. It reads the use
 * case, token and user id from the view model at call time, not at construction.
 */
package app.loans.history;

import collections.Lambda;
import com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel;
import kotlin.jvm.functions.Function0;

/** Creates a new LoanHistorySource from the view model's fields. */
public final class HistoryStateFactory extends Lambda implements Function0 {
    public final LoanHistoryViewModel viewModel;

    public HistoryStateFactory(LoanHistoryViewModel model) {
        // Arity 0, matching Function0.
        super(0);
        this.viewModel = model;
    }

    @Override
    public Object invoke() {
        LoanHistoryViewModel model = this.viewModel;
        return new LoanHistorySource(model.loanHistoryUseCase, model.token, model.userId);
    }
}
