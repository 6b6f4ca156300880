/*
 * Sends a vouch request with each token from the token flow and forwards every Result of that call
 * unchanged.
 */
package app.loan3

import app.data.request.RequestVouch
import app.loan.LoanApiService
import app.loan2.MessageResponse
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class VouchInvokeCoroutine(
    private val useCase: LoanTokenRelay,
    private val request: RequestVouch
) {
    /**
     * Nothing is requested until the flow is collected, and the cast inside throws
     * ClassCastException if loanRepo is not a LoanApiService.
     */
    operator fun invoke(): Flow<Result<MessageResponse>> = channelFlow {
        useCase.getTokenUseCase().collect { token ->
            val loanApi = useCase.loanRepo as LoanApiService
            SingleValueFlow { loanApi.vouch(request, token) }.collect { value ->
                send(value)
            }
        }
    }
}
