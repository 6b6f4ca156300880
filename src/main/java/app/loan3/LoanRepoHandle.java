/*
 * Only stores the given loan repository, after passing it to e_2.k, and has no methods.
 */
package app.loan3;

import d6.e_2;

public final class LoanRepoHandle {
    public final LoanRepository loanRepo;

    public LoanRepoHandle(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }
}
