/*
 * Suspending forwarder: invoke hands the vouch request, filter string, auth string and
 * continuation to the repository's getLoanVouches and returns its answer.
 */
package app.loan3;

import app.data.request.LoanVouchesRequest;
import app.loan2.ElvoLioResponse;
import com.miverix.domain.utils.Result;
import kotlin.coroutines.Continuation;

import d6.e_2;

public final class LoanRepoRef {

    public final LoanRepository loanRepo;

    public LoanRepoRef(LoanRepository loanRepo) {
        e_2.k(loanRepo, "loanRepo");
        this.loanRepo = loanRepo;
    }

    /**
     * Seen from Java, this is a suspend call, so it returns Object: either the Result itself or
     * the coroutine suspension marker.
     */
    public final Object invoke(LoanVouchesRequest request, String filter, String auth, Continuation<? super Result<ElvoLioResponse>> continuation) {
        return loanRepo.getLoanVouches(request, filter, auth, continuation);
    }
}
