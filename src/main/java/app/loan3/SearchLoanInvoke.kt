/*
 * Searches loans: it collects a token from the injected gateway, then passes each search result
 * from the repository's searchLoan for that token through unchanged on a channel flow.
 */
package app.loan3

import app.loan3.LoanTokenGateway as SearchLoanUseCase
import app.data.request.RequestSearchLoan
import app.loan2.ResponseSearchLoan
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

internal class SearchLoanInvoke(private val useCase: SearchLoanUseCase) {
    operator fun invoke(requestSearchLoan: RequestSearchLoan): Flow<Result<ResponseSearchLoan>> =
        channelFlow {
            // A newer token cancels the previous search collection before starting another.
            useCase.getTokenUseCase().collectLatest { token ->
                useCase.loanRepo.searchLoan(requestSearchLoan, token).collectLatest { send(it) }
            }
        }
}
