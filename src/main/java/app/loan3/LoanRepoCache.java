/*
 * Forwards current-loan lookups: data() casts its generic argument to CurrentLoanRequest and
 * returns the repository's currentLoan flow.
 */
package app.loan3;

import app.data.request.CurrentLoanRequest;
import app.loan2.CurrentLoanResponse;
import com.miverix.domain.utils.Result;
import kotlinx.coroutines.flow.Flow;

import d6.e_2;

public final class LoanRepoCache {

    public final LoanRepository loanRepo;

    public LoanRepoCache(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    /**
     * T is not checked at compile time, so a non-null argument of any other type fails at the
     * cast.
     */
    public final <T> Flow<Result<CurrentLoanResponse>> data(T request) {
        return loanRepo.currentLoan((CurrentLoanRequest) request);
    }
}
