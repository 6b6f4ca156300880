/*
 * Search entry point: invoke hands this instance, exposing the repository and token use case
 * through public fields, and the search request to a new SearchSolbenexInvokeCoroutine. It returns
 * that helper's Result<ResponseSolbenex> flow.
 */
package app.loan3;

import app.data.request.RequestSearchSolbenex;
import app.loan2.ResponseSolbenex;
import com.miverix.domain.utils.Result;
import kotlinx.coroutines.flow.Flow;

import app.auth.usecase.TokenFlowUseCase;
import d6.e_2;

public final class LoanTokenSource {
    public final LoanRepository loanRepo;

    public final TokenFlowUseCase getTokenUseCase;

    public LoanTokenSource(LoanRepository loanRepo, TokenFlowUseCase getTokenUseCase) {
        e_2.k(loanRepo, "loanRepo");
        e_2.k(getTokenUseCase, "getTokenUseCase");
        this.loanRepo = loanRepo;
        this.getTokenUseCase = getTokenUseCase;
    }

    /**
     * One helper per call, holding this call's request.
     */
    public final Flow<Result<ResponseSolbenex>> invoke(RequestSearchSolbenex request) {
        return new SearchSolbenexInvokeCoroutine(this, request).invoke();
    }
}
