/*
 * Runs when the screen starts. It suspends until the view model's user id use case emits its first
 * UserIdAndToken, stores that value in state, and then launches the active-state check with the
 * same value.
 */
package app.requests

import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.mvi.ViewModelLauncher
import com.miverix.dashboard.requests.tab.current.CurrentRequestsViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun SimpleSyntax<CurrentRequestState, CurrentRequestEffect>.entry(viewModel: CurrentRequestsViewModel) {
    val userIdFlow = viewModel.userIdUseCase.execute()
    // Collects the flow in the view model's scope and resumes with the first emitted value
    val userIdAndToken = suspendCancellableCoroutine<UserIdAndToken> { continuation ->
        viewModel.viewModelScope.launch {
            // The collection is launched separately so it can run while entry is suspended;
            // EntrySynchroSink resumes the continuation with the first value.
            EntrySynchroCollector(userIdFlow, continuation).collect()
        }
    }

    ViewModelLauncher.reduce(this, EntryStateReducer(userIdAndToken))
    // The check runs in its own launched block, with the identity it received passed in directly.
    ViewModelLauncher.launch(viewModel) {
        checkActiveState(viewModel, userIdAndToken)
    }
}
