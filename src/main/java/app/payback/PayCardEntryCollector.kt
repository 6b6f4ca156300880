/*
 * Waits for the first user id and token emitted by the view model's use case, then reduces the
 * store state to a new PayCardState holding that value.
 */
package app.payback

import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import cd.g0_2
import cd.p0_2
import com.miverix.dashboard.loans.payback.paycard.PayCardViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce as c
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PayCardEntryCollector(private val viewModel: PayCardViewModel) {

    suspend fun collectInto(store: SimpleSyntax<PayCardState, UiState>) {
        val flow = viewModel.tokenAndUserIdUseCase()
        // Suspends until the flow emits once. The collecting coroutine runs in viewModelScope, so
        // it outlives this call.
        val tokenAndUserId = suspendCancellableCoroutine<UserIdAndToken> { continuation ->
            viewModel.viewModelScope.launch {
                flow.collect { result ->
                    if(continuation.isActive) {
                        continuation.resume(result)
                    }
                }
                g0_2.n(flow, p0_2.d)
            }
        }

        store.c { PayCardState(tokenAndUserId) }
    }
}
