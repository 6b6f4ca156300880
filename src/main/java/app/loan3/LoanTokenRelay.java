/*
 * Vouch entry point: invoke passes this instance, with its public repository and token use case
 * fields, and the request to a new VouchInvokeCoroutine, and returns its Result<MessageResponse>
 * flow.
 */
package app.loan3;

import app.data.request.RequestVouch;
import app.loan2.MessageResponse;
import com.miverix.domain.utils.Result;
import kotlinx.coroutines.flow.Flow;

import app.auth.usecase.TokenFlowUseCase;
import d6.e_2;

public final class LoanTokenRelay {
    public final LoanRepository loanRepo;

    public final TokenFlowUseCase getTokenUseCase;

    public LoanTokenRelay(LoanRepository loanRepo, TokenFlowUseCase getTokenUseCase) {
        e_2.k(loanRepo, "loanRepo");
        e_2.k(getTokenUseCase, "getTokenUseCase");
        this.loanRepo = loanRepo;
        this.getTokenUseCase = getTokenUseCase;
    }

    /**
     * The request is captured in the helper's constructor, so each call yields an independent
     * flow.
     */
    public final Flow<Result<MessageResponse>> invoke(RequestVouch request) {
        return new VouchInvokeCoroutine(this, request).invoke();
    }
}
