/*
 * Submits a vouch for a member on an account as one Orbit intent step. It waits for the first
 * result from the view model's vouch use case. On success it passes the comment to the view
 * model's refresh. On failure it turns the loading indicator off and posts the error. The comment
 * is not part of the request; it is used only in the success branch.
 */
package zennevex

import androidx.lifecycle.viewModelScope
import app.data.request.RequestVouch
import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class VouchCoroutine(
    private val viewModel: ZenneVexViewModel,
    private val accountId: String,
    private val memberId: String,
    private val reference: String,
    private val comment: String
) {
    suspend operator fun invoke(store: SimpleSyntax<ZenneVexState, UiState>) {
        store.postSideEffect(UiState.Loading(true))

        val flow = viewModel.vouchUseCase(
            RequestVouch(
                accountId,
                memberId,
                reference
            )
        )
        // Suspends until the use case emits its first value
        val result = suspendCancellableCoroutine<Result<*>> { continuation ->
            viewModel.viewModelScope.launch {
                flow.collectLatest {
                    // Resumes only once, on the first emission. Any later emission finds the
                    // continuation inactive and is skipped.
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                }
                flow.flowOn(Dispatchers.IO)
            }
        }

        if (result.isSuccessful) {
            // This branch posts no Loading(false) of its own. Only the failure path below hides
            // the indicator here.
            viewModel.refresh(comment)
        } else {
            store.postSideEffect(UiState.Loading(false))
            store.postSideEffect(UiState.Error(result.error!!))
        }
    }
}
