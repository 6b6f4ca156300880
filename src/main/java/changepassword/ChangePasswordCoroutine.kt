/*
 * A suspend function object that the change-password view model runs as a coroutine body. Each
 * result it collects becomes a new Event holding a fresh ChangePassState on the view model's
 * state.
 */
package changepassword

import app.changepassword.sheet.ChangePassState
import app.ui.event.Event
import com.miverix.dashboard.changes.password.ChangePassViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * Collects the change-password request: loading ends either way; a failure carries the backend's
 * message to the sheet's snackbar, a success closes the sheet with a toast.
 */
class ChangePasswordCoroutine(
    private val flow: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: ChangePassViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream request to IO; the collect block, and so the state
        // writes, run in the launching scope. A result that is neither Failed nor Success sets
        // nothing.
        flow.flowOn(Dispatchers.IO).collect { result ->
            when (result) {
                is Result.Failed -> viewModel.mutableState.value =
                    Event(ChangePassState(false, null, result.throwable, null, 0))

                is Result.Success<*> -> viewModel.mutableState.value =
                    Event(ChangePassState(false, null, null, true, 0))
            }
        }
    }
}
