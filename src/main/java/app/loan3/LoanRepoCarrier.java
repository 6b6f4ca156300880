/*
 * Forwards a pay-back request and token to the repository, cast to LoanApiService, and returns its
 * Result<Boolean> flow as it is.
 */
package app.loan3;

import app.data.request.RequestPayBack;
import app.loan.LoanApiService;
import com.miverix.domain.utils.Result;
import kotlinx.coroutines.flow.Flow;

import d6.e_2;

public final class LoanRepoCarrier {

    public final LoanRepository loanRepo;

    public LoanRepoCarrier(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    /** Pays toward the loan by card. */
    public final Flow<Result<Boolean>> invoke(RequestPayBack request, String token) {
        // The repository must be a LoanApiService at run time, or this cast throws.
        return ((LoanApiService) loanRepo).payBack(request, token);
    }
}
