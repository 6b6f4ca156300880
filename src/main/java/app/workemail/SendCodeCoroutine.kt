/*
 * Requests a verification code for the entered work email and posts loading, message and CodeSent
 * effects around the repository call. Only success posts CodeSent, and a failure posts an alert
 * instead of a toast.
 */
package app.workemail

import app.loan2.UserIdAndToken
import com.miverix.dashboard.work_email_activation.WorkEmailViewModel
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import request.RequestWorkEmail as RequestSendWorkEmailCode

class SendCodeCoroutine(
    private val viewModel: WorkEmailViewModel,
    private val userIdAndToken: UserIdAndToken,
    private val email: String
) {
    suspend operator fun invoke(store: SimpleSyntax<WorkEmailState, WorkEmailEffect>) {
        store.postSideEffect(WorkEmailEffect.SetLoading(true))
        // Unlike the resend request, this request carries the email itself along with the user id.
        val request = RequestSendWorkEmailCode(
            workEmail = email,
            userId = userIdAndToken.userDetails.id
        )
        val response = viewModel.getWorkEmailCodeUseCase.authRepo
            .getWorkEmail(userIdAndToken.token, request)
        when (response) {
            is Result.Failed -> {
                store.postSideEffect(WorkEmailEffect.SetLoading(false))
                // Failures go to ShowAlert here, while the resend and verify flows use ShowToast.
                store.postSideEffect(WorkEmailEffect.ShowAlert(response.throwable))
            }
            is Result.Success<*> -> {
                store.postSideEffect(WorkEmailEffect.SetLoading(false))
                store.postSideEffect(WorkEmailEffect.ShowToast("6 digit code has been sent to $email"))
                // CodeSent is posted last, after loading is cleared and the toast is queued.
                store.postSideEffect(WorkEmailEffect.CodeSent)
            }
        }
    }
}
