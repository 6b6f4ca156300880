/*
 * Loads the user id and token, then sets the withdrawal confirmation state from the user details.
 * The view model's use case supplies a flow. Invoking this with an Orbit store suspends until that
 * flow first emits, then reduces the store to a fresh state.
 */
package app.withdrawal

import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import com.miverix.dashboard.home.withrawal_confirmation.WithdrawalConfirmationViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class WithdrawalConfirmationEntry(val vm : WithdrawalConfirmationViewModel) : suspend (SimpleSyntax<WithdrawalConfirmationState, WithdrawalEffect>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WithdrawalConfirmationState, WithdrawalEffect>) {
        val userIdAndTokenFlow = vm.tokenAndUserIdUseCase.execute()
        // Suspends until the flow emits; only the first value resumes, the collector keeps running in the view model's scope
        val usersIdAndToken = suspendCancellableCoroutine<UserIdAndToken> { continuation ->
            vm.viewModelScope.launch {
                userIdAndTokenFlow.collectLatest {
                    // Resuming a continuation twice throws, so this check drops every emission
                    // after the first one and any emission after cancellation.
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                }
                userIdAndTokenFlow.flowOn(Dispatchers.IO)
            }
        }
        // Builds a new state instead of copying the old one, so only userDetails comes from the
        // loaded value.
        store.reduce {
            WithdrawalConfirmationState(usersIdAndToken.userDetails)
        }
    }
}
