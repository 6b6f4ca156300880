package app.loans.history

import androidx.lifecycle.viewModelScope
import com.miverix.dashboard.loans.tab.history.LoanHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.loan2.UserIdAndToken
import kotlin.coroutines.resume

// Collects user token and userId asynchronously
class LoanHistoryEntryCollector(
    private val viewModel: LoanHistoryViewModel
) {

    /**
     * Suspends until the use case flow emits once, then writes that user id and token into the
     * state.
     */
    suspend fun <SE : Any> collect(store: SimpleSyntax<LoanHistoryState, SE>) {
        val userDetails: UserIdAndToken = viewModel.tokenAndUserIdUseCase.invoke().suspendCoroutineValue()

        // Reduce state with userDetails using the reducer
        store.reduce(HistoryStateReducer(userDetails))
    }

    // Extension function to suspend until the Flow emits and return that value; later values are ignored
    private suspend fun <T> Flow<T>.suspendCoroutineValue(): T =
        suspendCancellableCoroutine { cont ->
            viewModel.viewModelScope.launch {
                // collectLatest keeps collecting after the first value; the isActive check stops a
                // second resume, which would throw IllegalStateException.
                collectLatest { value ->
                    if (cont.isActive) {
                        cont.resume(value)
                    }
                }
                flowOn(Dispatchers.IO)
            }
        }

}

// A class to explicitly hold the state management logic
class HistoryStateReducer(private val userDetails: UserIdAndToken) : Function1<SimpleContext<LoanHistoryState>, LoanHistoryState> {

    /**
     * Only the first copy argument changes; all other state fields keep their current values.
     */
    override fun invoke(reduce: SimpleContext<LoanHistoryState>): LoanHistoryState {
        // Return the new state after reduction
        return LoanHistoryState(userDetails)
    }

}
