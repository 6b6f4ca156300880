/*
 * Loads the user id and token into the card state. The invoke body turns a Flow into a single
 * value: it launches a collector in the view model's scope and suspends on a cancellable
 * continuation until the first emission arrives. It then passes that value to a reducer that
 * copies it into ServiceFactory. EntrySynchroCollect and EntrySynchroSend share the continuation,
 * and only the first emission resumes it.
 */
package app.card

import app.card.CardEffect as CardSideEffect
import app.card.CardState as ServiceFactory
import androidx.lifecycle.viewModelScope
import app.loan2.UserIdAndToken
import com.miverix.dashboard.card.CardViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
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

class EntryCoroutine(
    private val viewModel: CardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (SimpleSyntax<ServiceFactory, CardSideEffect>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ServiceFactory, CardSideEffect>) {

        // The use case only builds the flow here; nothing is produced until the launched collector
        // starts collecting it.
        val flow = viewModel.getTokenAndUserIdUseCase.execute()
        // Suspends until the flow, collected in the view model's scope, emits a value
        val user = suspendCancellableCoroutine<UserIdAndToken> { continuation ->
            viewModel.viewModelScope.launch(block = EntrySynchroCollect(flow, continuation)::invoke)
        }
            // The reducer runs only after the continuation resumes, so state changes once a value
            // has arrived; if the continuation is cancelled first, this line is not reached.
            store.reduce(EntryStateReducer(user))
    }




    class EntryStateReducer(private val userIdAndToken: UserIdAndToken) :
        Function1<SimpleContext<ServiceFactory>, ServiceFactory> {
        override operator fun invoke(
            context: SimpleContext<ServiceFactory>
        ): ServiceFactory {
            val state = context.state
            // copy keeps every other field of the current state and replaces only userIdAndToken.
            return state.copy(
                userIdAndToken = userIdAndToken
            )
        }
    }


    class EntrySynchroCollect(
        private val flow: Flow<UserIdAndToken>,
        private val guard: CancellableContinuation<UserIdAndToken>
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The collector keeps running in the view model scope after the first value, and later
            // emissions still reach EntrySynchroSend.
            flow.collectLatest(EntrySynchroSend(guard)::invoke)
            flow.flowOn(Dispatchers.IO)
        }
    }

    class EntrySynchroSend(private val guard: CancellableContinuation<UserIdAndToken>) {
        suspend operator fun invoke(value: UserIdAndToken) {
            // Resuming a continuation twice throws, so this check lets the first emission win;
            // after resume or cancellation isActive is false and every later value is dropped.
            if (guard.isActive) {
                guard.resume(value)
            }
        }
    }

}
