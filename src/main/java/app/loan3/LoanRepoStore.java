package app.loan3;

import app.data.request.DeclineVouchRequest;
import app.loan.LoanApiService;
import com.miverix.domain.utils.Result;
import kotlinx.coroutines.flow.Flow;

import d6.e_2;

/**
 * The repository is fixed at construction and cannot be reassigned.
 */
public final class LoanRepoStore {

    public final LoanRepository loanRepo;

    public LoanRepoStore(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    /** Declines the request to vouch; the flow gives true once the server has it. */
    public final Flow<Result<Boolean>> declineVouch(DeclineVouchRequest request, String token) {
        return ((LoanApiService) loanRepo).declineVouch(request, token);
    }
}
