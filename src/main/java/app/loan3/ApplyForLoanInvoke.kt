/*
 * Applies for a loan: it collects a token from the injected holder, calls the repository's
 * applyForLoan with that token, and rebuilds each Failed or Success result into a new Result sent
 * on a channel flow.
 */
package app.loan3

import app.loan3.LoanTokenHolder as ApplyForLoanUseCase
import app.data.request.ApplyForLoanRequest
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

internal class ApplyForLoanInvoke(private val useCase: ApplyForLoanUseCase) {
    operator fun invoke(requestApplyForLoan: ApplyForLoanRequest): Flow<Result<Boolean>> =
        channelFlow {
            // collectLatest cancels the running repository call when a new token arrives, so only
            // results for the newest token reach the caller.
            useCase.getTokenUseCase().collectLatest { token ->
                useCase.loanRepo.applyForLoan(requestApplyForLoan, token).collectLatest { response ->
                    when (response) {
                        is Result.Failed -> send(Result.Failed(response.throwable))
                        is Result.Success -> {
                            send(Result.Success(response.response))
                        }
                    }
                }
            }
        }
}
