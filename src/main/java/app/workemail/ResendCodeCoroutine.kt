/*
 * Asks the auth repository to resend the work email code for the current user, wraps the call in
 * loading effects and reports the result as a toast.
 */
package app.workemail

import app.loan2.UserIdAndToken
import com.miverix.dashboard.work_email_activation.WorkEmailViewModel
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import request.RequestResendWorkEmail

class ResendCodeCoroutine(
    private val viewModel: WorkEmailViewModel,
    private val userIdAndToken: UserIdAndToken,
    private val email: String
) {
    suspend operator fun invoke(store: SimpleSyntax<WorkEmailState, WorkEmailEffect>) {
        // Loading is turned on before the network call, and each result branch turns it off again
        // before posting its toast.
        store.postSideEffect(WorkEmailEffect.SetLoading(true))
        val request = RequestResendWorkEmail(userIdAndToken.userDetails.id)
        val response = viewModel.resendWorkEmailUseCase.authRepo
            .resendWorkEmail(userIdAndToken.token, request)
        when (response) {
            is Result.Failed -> {
                store.postSideEffect(WorkEmailEffect.SetLoading(false))
                // A failure shows a toast built from the throwable. A success names the email
                // passed in at construction.
                store.postSideEffect(WorkEmailEffect.ShowToast(response.throwable))
            }
            is Result.Success<*> -> {
                store.postSideEffect(WorkEmailEffect.SetLoading(false))
                store.postSideEffect(WorkEmailEffect.ShowToast("A new code has been sent to $email"))
            }
        }
    }
}
