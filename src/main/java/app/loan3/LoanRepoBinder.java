/*
 * Takes a loan repository, passes it to e_2.k, and stores nothing.
 */
package app.loan3;

import d6.e_2;

public final class LoanRepoBinder {
    public LoanRepoBinder(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
    }
}
