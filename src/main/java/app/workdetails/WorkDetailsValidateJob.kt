/*
 * Checks the three work fields in a fixed order. If all are filled, it sends them with the user's
 * token, with loading effects before and after the call. Every outcome reaches the sheet only as a
 * side effect; the state is not changed here.
 */
package app.workdetails

import app.loan2.UserIdAndToken
import com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import request.RequestSendWorkDetails

/**
 * Save of the work-details sheet: an empty field is marked (1 employer, 2 work address, 3 job
 * title) and nothing is sent; else the details go to the employment-details endpoint and the
 * sheet closes on success.
 */
class WorkDetailsValidateJob(
    private val employer: String,
    private val workAddress: String,
    private val jobTitle: String,
    private val viewModel: WorkDetailsViewModel,
    private val userIdAndToken: UserIdAndToken
) : suspend (SimpleSyntax<WorkDetailsState, WorkDetailsEffect>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WorkDetailsState, WorkDetailsEffect>) {
        when {
            // Only the first blank field is reported: a blank employer and a blank job title post
            // Validation(1) alone. Text made only of whitespace counts as blank.
            employer.isBlank() -> return store.postSideEffect(WorkDetailsEffect.Validation(1))
            workAddress.isBlank() -> return store.postSideEffect(WorkDetailsEffect.Validation(2))
            jobTitle.isBlank() -> return store.postSideEffect(WorkDetailsEffect.Validation(3))
        }
        store.postSideEffect(WorkDetailsEffect.Loading(true))
        val request = RequestSendWorkDetails(userIdAndToken.userDetails.id, workAddress, jobTitle, employer)
        val result = viewModel.sendWorkDetailsUseCase.authRepo.sendWorkDetails(userIdAndToken.token, request)
        // Posted before the result is checked, so loading ends on success and on failure alike.
        store.postSideEffect(WorkDetailsEffect.Loading(false))
        if (result.isSuccessful) {
            store.postSideEffect(WorkDetailsEffect.Dismissed.INSTANCE)
        } else {
            store.postSideEffect(WorkDetailsEffect.Toast(result.error!!))
        }
    }
}
