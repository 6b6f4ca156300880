/*
 * Cancels a loan: it collects a token from the injected provider, then passes every result of the
 * repository's cancelLoan for that token through unchanged on a channel flow.
 */
package app.loan3

import app.loan3.LoanTokenProvider as CancelLoanUseCase
import app.data.request.CancelLoanRequest
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

internal class CancelLoanInvoke(private val useCase: CancelLoanUseCase) {
    operator fun invoke(requestCancelLoan: CancelLoanRequest): Flow<Result<Boolean>> =
        channelFlow {
            // A newer token cancels the previous cancelLoan collection.
            useCase.getTokenUseCase().collectLatest { token ->
                useCase.loanRepo.cancelLoan(requestCancelLoan, token).collectLatest { send(it) }
            }
        }
}
