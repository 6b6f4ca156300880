/*
 * Zero-argument function that makes a LoanDetailsFragment reload user details and token through
 * its loan view model, returning Unit.
 */
package app.loans.current;

import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLoansAction extends Lambda implements Function0 {
    public final LoanDetailsFragment this$0;

    public RefreshLoansAction(LoanDetailsFragment loanDetailsFragment) {
        super(0);
        this.this$0 = loanDetailsFragment;
    }

    @Override
    public Object invoke() {
        LoanDetailsFragment loanDetailsFragment = this.this$0;
        int i = LoanDetailsFragment.DEFAULT_VALUE;
        // Passes false, where LoanConfirmDismissListener passes true; this action is the
        // extend-loan sheet's onAction.
        loanDetailsFragment.getLoanViewModel().getUserDetailsAndToken(false);
        return Unit.INSTANCE;
    }
}
