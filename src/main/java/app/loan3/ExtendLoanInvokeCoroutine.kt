/*
 * Collects an auth token, then sends the extend-loan request with it and forwards each Result from
 * that call unchanged to the returned flow.
 */
package app.loan3

import app.data.request.ExtendLoanRequest
import app.loan.LoanApiService
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class ExtendLoanInvokeCoroutine(
    private val useCase: LoanTokenBroker,
    private val request: ExtendLoanRequest
) {
    operator fun invoke(): Flow<Result<Boolean>> = channelFlow {
        // A separate API call is made for every token the token flow emits.
        useCase.getTokenUseCase().collect { token ->
            val loanApi = useCase.loanRepo as LoanApiService
            SingleValueFlow { loanApi.extendLoan(request, token) }.collect { result ->
                send(result)
            }
        }
    }
}
