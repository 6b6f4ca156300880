/*
 * Refreshes the user's details and, on success, reloads the user id and token into the card state.
 * It shows loading and turns the refresh use case's flow into one value with the same
 * launch-and-suspend approach used in EntryCoroutine. Then it hides loading and either posts the
 * failure's throwable as a toast or starts a new intent that runs EntryCoroutine.
 * RefreshSynchroCollect and RefreshSynchroSend share the continuation, so only the first Result
 * resumes the waiting coroutine.
 */
package app.card

import app.card.CardEffect as CardSideEffect
import app.card.CardState as ServiceFactory
import androidx.lifecycle.viewModelScope
import app.card.CardEffect.ShowLoading as SetLoading
import app.card.CardEffect.ShowToast as ShowError
import com.miverix.dashboard.card.CardViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import kotlin.coroutines.resume

class RefreshCoroutine(
    private val viewModel: CardViewModel,
    private val userId:String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (SimpleSyntax<ServiceFactory, CardSideEffect>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ServiceFactory, CardSideEffect>){
        // Posted before suspending, so the indicator covers the whole wait for the first emission.
        store.postSideEffect(SetLoading(true))
        val flow = viewModel.refreshUserUseCase(userId)
        // Suspends until the flow, collected in the view model's scope, emits a value
        val refreshUiState = suspendCancellableCoroutine<Result<ResponseRegister.UserDetails>> { continuation ->
            viewModel.viewModelScope.launch(block = RefreshSynchroCollect(flow, continuation)::invoke)
        }
        // Cleared before branching, so loading ends on both Failed and Success.
        store.postSideEffect(SetLoading(false))
        when(refreshUiState){
            is Result.Failed ->{
                store.postSideEffect(ShowError(refreshUiState.throwable))
            }
            is Result.Success ->{
                // Starts a separate intent instead of calling EntryCoroutine inline, so this
                // intent ends here while the reload of user id and token runs on its own.
                viewModel.intent(transformer = EntryCoroutine(viewModel)::invoke)
            }
        }
    }


    class RefreshSynchroCollect(
        private val flow: Flow<Result<ResponseRegister.UserDetails>>,
        private val guard:CancellableContinuation<Result<ResponseRegister.UserDetails>>
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Collection continues after the first emission; later Results reach
            // RefreshSynchroSend and are discarded by its isActive check.
            flow.collectLatest(RefreshSynchroSend(guard)::invoke)
            flow.flowOn(Dispatchers.IO)
        }
    }
    class RefreshSynchroSend(private val guard:CancellableContinuation<Result<ResponseRegister.UserDetails>>){
        suspend operator fun invoke(value: Result<ResponseRegister.UserDetails>){
            // Only the first emission resumes the continuation; afterwards isActive is false, so a
            // second resume, which would throw, never happens.
            if(guard.isActive){
                guard.resume(value)
            }
        }
    }

}
