/*
 * Waits for the first user id and token from the use case's flow, then stores them in state
 * through EntryStateReducer.
 */
package app.workemail

import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import com.miverix.dashboard.work_email_activation.WorkEmailViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class WorkEmailEntryCoroutine(private val viewModel: WorkEmailViewModel) {
    suspend operator fun invoke(store: SimpleSyntax<WorkEmailState, WorkEmailEffect>) {
        val flow = viewModel.getTokenAndUserIdUseCase.execute()
        // Suspends until SyncResultCollector resumes cont with the first value. Later values are
        // ignored because cont is no longer active, and collection runs in viewModelScope rather
        // than in this coroutine.
        val userIdAndToken = suspendCancellableCoroutine<UserIdAndToken> { cont ->
            viewModel.viewModelScope.launch {
                SyncCoroutine(flow, cont)()
            }
        }
        store.reduce(EntryStateReducer(userIdAndToken))
    }
}
