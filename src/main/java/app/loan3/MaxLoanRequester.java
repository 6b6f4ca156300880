/*
 * Builds the max-loan flow for a token. requestMaxLoan wraps the token in a MaxLoanRequest, makes
 * a LoanExecuteCoroutine5 block from it, and returns that block inside an e0_2 flow. execute
 * delegates to requestMaxLoan. The token use case given to the constructor is passed to e_2.k but
 * not stored.
 */
package app.loan3;

import app.auth.usecase.TokenFlowUseCase;
import app.data.request.MaxLoanRequest;
import app.loan.LoanApiService;
import app.loan.LoanExecuteCoroutine5;
import app.loan2.MaxLoanResponse;
import com.miverix.domain.utils.Result;
import d6.e_2;
import kotlinx.coroutines.flow.Flow;
import fd.e0_2;

import java.util.Objects;

public final class MaxLoanRequester {
    public final LoanRepository loanRepo;

    public MaxLoanRequester(LoanRepository loanRepo, TokenFlowUseCase getTokenUseCase) {
        e_2.k(loanRepo, "loanRepo");
        e_2.k(getTokenUseCase, "getTokenUseCase");
        this.loanRepo = loanRepo;
    }

    public final Flow<Result<MaxLoanResponse>> requestMaxLoan(String token) {
        e_2.k(token, "token");
        LoanRepository loanApiService = this.loanRepo;
        // The token travels inside the request object, not as a separate argument.
        MaxLoanRequest maxLoanRequest = new MaxLoanRequest(token);
        // Throws before any flow is built if the repository field is null or is not a
        // LoanApiService.
        Objects.requireNonNull((LoanApiService) loanApiService);
        // Builds the repository's max-loan request flow directly
        e_2.k(maxLoanRequest, "requestMaxLoan");
        LoanExecuteCoroutine5 requestBlock = new LoanExecuteCoroutine5(maxLoanRequest, "", null);
        return new e0_2<>(requestBlock);
    }

    public final Flow<Result<MaxLoanResponse>> execute(String token) {
        return requestMaxLoan(token);
    }
}
