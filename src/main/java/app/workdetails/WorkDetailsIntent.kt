/*
 * Loads the user's id and token when this intent runs, by passing the token use case through the
 * view model's getSynchro. It then replaces the whole state with a new WorkDetailsState built from
 * that value alone.
 */
package app.workdetails

import com.miverix.dashboard.work_email_activation.details.WorkDetailsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** First intent of the work-details sheet: puts the stored user id and token into the state. */
class WorkDetailsIntent(
    private val viewModel: WorkDetailsViewModel
) : suspend (SimpleSyntax<WorkDetailsState, WorkDetailsEffect>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WorkDetailsState, WorkDetailsEffect>) {
        val userIdAndToken = viewModel.getSynchro(viewModel.getTokenAndUserIdUseCase())
        store.reduce { WorkDetailsState(userIdAndToken) }
    }
}
