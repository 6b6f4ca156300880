/*
 * Wraps the screen's two store actions as suspend function objects that hold the view model and
 * any token, so an Orbit intent can run each one with its SimpleSyntax.
 */
package app.requests

import com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import kotlin.coroutines.Continuation

/** The incoming-requests tab's jobs as the screen starts them (the trailing continuation is unused). */

/** The tab's first load: the signed-in user, then whether the user may vouch. */
class InitialLoadJob(
    private val viewModel: CurrentRequestsViewModel,
    completion: Continuation<*>?
) : suspend (SimpleSyntax<CurrentRequestState, CurrentRequestEffect>) -> Unit {
    /**
     * Runs the entry extension on the store with the captured view model.
     */
    override suspend fun invoke(store: SimpleSyntax<CurrentRequestState, CurrentRequestEffect>) =
        store.entry(viewModel)
}

/** Loads the vouch requests addressed to the user. */
class FetchRequestsJob(
    private val viewModel: CurrentRequestsViewModel,
    private val token: String,
    completion: Continuation<*>?
) : suspend (SimpleSyntax<CurrentRequestState, CurrentRequestEffect>) -> Unit {
    /**
     * The token goes to getCurrentRequests unchanged, and the store supplies state and effects.
     */
    override suspend fun invoke(store: SimpleSyntax<CurrentRequestState, CurrentRequestEffect>) =
        store.getCurrentRequests(viewModel, token)
}
