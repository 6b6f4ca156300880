/*
 * Fetches notifications for the request parameter, keeps only entries whose type is "borrower",
 * and emits the filtered list, or the failure, as a Result on a cold flow.
 */
package app.loan3

import app.data.request.NotificationsRequest
import app.loan.LoanApiService
import app.loan2.ResponseNotifications
import com.miverix.domain.utils.Result
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class CurrentRequestsInvokeCoroutine(
    private val useCase: LoanRepoSource,
    private val requestParam: String
) {
    operator fun invoke(): Flow<Result<List<ResponseNotifications.Notification>>> = channelFlow {
        // The cast throws ClassCastException if loanRepo is not a LoanApiService, which fails the
        // flow.
        val loanApi = useCase.loanRepo as LoanApiService
        // No token is collected first here, unlike the other loan calls in this package.
        SingleValueFlow { loanApi.notifications(NotificationsRequest(requestParam), "") }.collect { result ->
            when (result) {
                is Result.Failed -> trySendBlocking(Result.Failed(result.throwable))
                is Result.Success -> {
                    // Only requests where the user is the borrower
                    val items = (result.data as ResponseNotifications?)?.notifications
                        ?.filter { it.type == "borrower" }
                        ?: emptyList()
                    // A null response or a missing list becomes an empty list, so callers get
                    // Success(emptyList()) rather than a failure.
                    trySendBlocking(Result.Success(items))
                }
            }
        }
    }
}
