/*
 * Loads the weekly rate for one mandate and publishes it into an Orbit store. invoke gets a
 * token-and-user-id flow from the view model, then suspends until a collector launched in
 * viewModelScope resumes it with a value. It then wraps the rate calculation in Loading(true) and
 * Loading(false) side effects. A failed result posts a Toast with the failure text, and a success
 * reduces the state to a new SyviLioState holding the user id and token and the rate.
 */
package app.syvilio

import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import app.loan2.WeeklyRate
import app.syvilio.SyviLioEffect as SheetState
import cd.g0_2
import cd.p0_2
import com.miverix.dashboard.loans.mandate.SyviLioViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import kotlin.coroutines.resume

class SyviLioEntry(
    private val viewModel: SyviLioViewModel,
    private val mandateId: String
) {
    class SyviLioSyncCollector(
        private val flow: Flow<UserIdAndToken>,
        private val guard: CancellableContinuation<UserIdAndToken>
    ) {
        /**
         * Holds the same continuation that invoke suspends on. After the first value resumes it,
         * isActive is false, so later emissions are dropped instead of resuming it a second time.
         */
        class SyviLioSyncValue(private val guard: CancellableContinuation<UserIdAndToken>) {
            suspend operator fun invoke(value: UserIdAndToken) {
                // Resumes the waiting caller unless it already finished or was cancelled
                if (guard.isActive) {
                    guard.resume(value)
                }
            }
        }

        suspend fun collectFirst() {
            g0_2.i(flow, SyviLioSyncValue(guard)::invoke)
            g0_2.n(flow, p0_2.d)
        }
    }

    class SyviLioReducer(
        private val userIdAndToken: UserIdAndToken,
        private val result: Result<WeeklyRate>
    ) : (SimpleContext<SyviLioState>) -> SyviLioState {
        /**
         * Built only in the Success branch of invoke, so the cast holds there. reducerScope is
         * ignored, so the whole state is replaced rather than derived from the current one.
         */
        override fun invoke(reducerScope: SimpleContext<SyviLioState>): SyviLioState {
            return SyviLioState(
                userIdAndToken,
                (result as Result.Success).response
            )
        }
    }

    suspend operator fun invoke(store: SimpleSyntax<SyviLioState, SheetState>) {
        val flow = viewModel.tokenAndUserIdUseCase.execute()
        // Waits for a value collected in the view model's scope
        val userIdAndToken = suspendCancellableCoroutine<UserIdAndToken> { continuation ->
            viewModel.viewModelScope.launch {
                SyviLioSyncCollector(flow = flow, guard = continuation).collectFirst()
            }
        }
        // Posted only after the token arrives, so the wait above shows no loading state.
        store.postSideEffect(SheetState.Loading(true))
        val result =
            viewModel.calculateWeeklyRateUseCase(userIdAndToken.token, mandateId)
        // Posted before branching so both outcomes clear the loading state. An exception thrown by
        // the use case would skip this line.
        store.postSideEffect(SheetState.Loading(false))
        when (result) {
            is Result.Failed -> {
                store.postSideEffect(SheetState.Toast(result.throwable))
            }
            is Result.Success -> {
                store.reduce(
                    SyviLioReducer(userIdAndToken, result)
                )
            }
        }
    }
}
