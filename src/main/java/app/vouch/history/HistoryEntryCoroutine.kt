/*
 * Lets an Orbit intent wait for the view model's user-id-and-token flow, then stores the first
 * value it delivers in the history state. The intent suspends on a cancellable continuation. A
 * coroutine launched in the view model's scope collects the flow and resumes that continuation
 * once. The reducer then copies the value into the current state.
 */
package app.vouch.history

import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import com.miverix.dashboard.requests.tab.history.RequestHistoryViewModel
import history.RequestHistoryState as VouchHistoryState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlin.coroutines.resume

class HistoryEntryCoroutine(private val viewModel: RequestHistoryViewModel) {

    suspend operator fun <SE : Any> invoke(syntax: SimpleSyntax<VouchHistoryState, SE>) {
        val tokenFlow: Flow<UserIdAndToken> = viewModel.getTokenAndUserIdUseCase()
        // Suspends until the flow, collected in the view model's scope, delivers a value
        val userIdAndToken = suspendCancellableCoroutine<UserIdAndToken> { continuation ->
            viewModel.viewModelScope.launch {
                // The collection outlives this call and keeps running in the view model's scope
                // after the continuation has resumed.
                SynchroCollectCoroutine(tokenFlow, continuation)()
            }
        }
        syntax.reduce { HistoryStateReducer(userIdAndToken)(this) }
    }

    class SynchroCollectCoroutine(
        private val flow: Flow<UserIdAndToken>,
        private val continuation: CancellableContinuation<UserIdAndToken>
    ) {
        suspend operator fun invoke() {
            flow.collectLatest { value ->
                SynchroSendCoroutine(continuation)(value)
            }
            flow.flowOn(Dispatchers.IO)
        }

        class SynchroSendCoroutine(private val continuation: CancellableContinuation<UserIdAndToken>) {
            operator fun invoke(value: UserIdAndToken) {
                // After the first resume the continuation is no longer active, so later values are
                // dropped instead of resuming twice, which would throw. Values are also dropped
                // once the waiting intent is cancelled.
                if (continuation.isActive) {
                    continuation.resume(value)
                }
            }
        }
    }

    class HistoryStateReducer(private val userIdAndToken: UserIdAndToken) {
        operator fun invoke(context: SimpleContext<VouchHistoryState>): VouchHistoryState {
            val state = context.state
            // The value goes to the state's first constructor parameter, and all other fields are
            // kept.
            return state.copy(userIdAndToken)
        }
    }
}
