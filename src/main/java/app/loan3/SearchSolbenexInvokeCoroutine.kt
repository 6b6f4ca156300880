/*
 * Searches through the loan API with a token from the broker's token flow and rewraps each outcome
 * as a Result carrying the search response.
 */
package app.loan3

import app.data.request.RequestSearchSolbenex
import app.loan.LoanApiService
import app.loan2.ResponseSolbenex
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class SearchSolbenexInvokeCoroutine(
    private val useCase: LoanTokenSource,
    private val request: RequestSearchSolbenex
) {
    operator fun invoke(): Flow<Result<ResponseSolbenex>> = channelFlow {
        // One search runs per emitted token, and the cast below throws if loanRepo is not a
        // LoanApiService.
        useCase.getTokenUseCase().collect { token ->
            val loanApi = useCase.loanRepo as LoanApiService
            // Success is rebuilt from result.response, not result.data, while Failed keeps the
            // same throwable.
            SingleValueFlow { loanApi.searchSolbenex(request, token) }.collect { result ->
                when (result) {
                    is Result.Failed -> send(Result.Failed(result.throwable))
                    is Result.Success -> send(Result.Success(result.response))
                }
            }
        }
    }
}
