package app.loan3;

import app.loan.LoanApiService;
import d6.e_2;
import kotlinx.coroutines.flow.Flow;

/**
 * The repository is fixed at construction and cannot be reassigned.
 */
public final class LoanRepoOwner {

    public final LoanRepository loanRepo;

    public LoanRepoOwner(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    /** Whether notifications came in that the user has not opened yet. */
    public final Flow<Boolean> invoke() {
        return ((LoanApiService) this.loanRepo).getClient().getNotificationFlow();
    }
}
