/*
 * Turns each Result from a resend flow into a dashboard state. The handler clears loading, maps
 * Failed to a FailedState that carries the throwable, and maps Success to InitialState, which
 * DashboardStateRenderer shows as the link-sent dialog.
 */
package dashboard

import cd.i
import cd.n
import cd.p0_2
import com.miverix.dashboard.DashboardViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow

internal class ResendVerificationCoroutine(
    private val flow: Flow<Result<Any>>,
    private val viewModel: DashboardViewModel
) {
    suspend fun resend() {
        flow.i { result: Result<Any> ->
            ResendVerificationResultHandler(viewModel).handle(result)
        }
        flow.n(p0_2.d)
    }

    class ResendVerificationResultHandler(private val viewModel: DashboardViewModel) {
        suspend fun handle(result: Result<Any>) {
            // Loading is cleared before the branch, so both outcomes end it.
            viewModel.setLoading(false)
            when (result) {
                is Result.Failed -> viewModel.mutableState.value =
                    DashboardState.FailedState(result.throwable)

                is Result.Success -> viewModel.mutableState.value =
                    DashboardState.InitialState.INSTANCE
            }
        }
    }
}
