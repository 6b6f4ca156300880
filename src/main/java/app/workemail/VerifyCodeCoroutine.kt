/*
 * Submits the typed code to verify the work email, with loading effects around the repository
 * call. Success posts Dismiss, while failure shows the throwable as a toast and leaves the state
 * untouched.
 */
package app.workemail

import app.loan2.UserIdAndToken
import com.miverix.dashboard.work_email_activation.WorkEmailViewModel
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import request.RequestVerifyWorkEmailCode

class VerifyCodeCoroutine(
    private val viewModel: WorkEmailViewModel,
    private val userIdAndToken: UserIdAndToken,
    private val code: String
) {
    suspend operator fun invoke(store: SimpleSyntax<WorkEmailState, WorkEmailEffect>) {
        store.postSideEffect(WorkEmailEffect.SetLoading(true))
        // The code and user id are passed by position, so their order must match the request
        // constructor's parameters.
        val request = RequestVerifyWorkEmailCode(
            code,
            userIdAndToken.userDetails.id
        )
        val response = viewModel.verifyWorkEmailCodeUseCase.authRepo
            .verifyWorkEmailCode(userIdAndToken.token, request)
        when (response) {
            is Result.Failed -> {
                store.postSideEffect(WorkEmailEffect.SetLoading(false))
                store.postSideEffect(WorkEmailEffect.ShowToast(response.throwable))
            }
            is Result.Success<*> -> {
                store.postSideEffect(WorkEmailEffect.SetLoading(false))
                // Dismiss comes after the loading reset, so loading is cleared before the close
                // effect is posted.
                store.postSideEffect(WorkEmailEffect.Dismiss)
            }
        }
    }
}
