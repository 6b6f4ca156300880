/*
 * Zero-argument function holding a LoanDetailsFragment; invoking it opens that fragment's
 * add-vouchers sheet and returns Unit.
 */
package app.loans.current;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoanUpdateAction extends Lambda implements Function0 {
    public final LoanDetailsFragment this$0;

    public LoanUpdateAction(LoanDetailsFragment loanDetailsFragment) {
        super(0);
        this.this$0 = loanDetailsFragment;
    }

    @Override
    public Object invoke() {
        LoanDetailsFragment loanDetailsFragment = this.this$0;
        int i = LoanDetailsFragment.DEFAULT_VALUE;
        // LoanOptionClickListener passes this as the ElvoLio sheet's onDismiss callback.
        loanDetailsFragment.showAddVouchersSheet();
        return Unit.INSTANCE;
    }
}
