package app.loans.current;



import app.onboarding.CurrentLoanBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor used fixes the type. 0 stops the loan-details refresh spinner (the
 * current-requests and shop kinds are StopRefreshRunnable and ClipboardLinkRunnable).
 */
public final class RefreshOrClipboardRunnable implements Runnable {
    public final int type;
    public final Object target;

    public RefreshOrClipboardRunnable(LoanDetailsFragment loanDetailsFragment) {
        this.type = 0;
        this.target = loanDetailsFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LoanDetailsFragment loanDetailsFragment = (LoanDetailsFragment) this.target;
                int i = LoanDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loanDetailsFragment, "this$0");
                ((CurrentLoanBinding) loanDetailsFragment.getBinding()).refreshLayout.setRefreshing(false);
                return;
        }
    }
}
