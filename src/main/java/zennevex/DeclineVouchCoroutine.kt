package zennevex

import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.data.request.DeclineVouchRequest

fun ZenneVexViewModel.declineVouch(token: String, reason: String) = intent {
    postSideEffect(UiState.Loading(true))
    // Suspends until the flow, collected in viewModelScope, delivers its first value
    val result = getSynchro(declineVouchRequestUseCase.declineVouch(DeclineVouchRequest(reason), token))
    // Loading is cleared before branching on the result, so the indicator stops on both success
    // and error.
    postSideEffect(UiState.Loading(false))
    if (result.isSuccessful) {
        postSideEffect(UiState.Done.INSTANCE)
    } else {
        postSideEffect(UiState.Error(result.error!!))
    }
}
