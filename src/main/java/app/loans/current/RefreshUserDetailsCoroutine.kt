/*
 * Refreshes one user's details through the view model's refresh use case, with loading states set
 * in the store before and after the request. It waits only for the first result. A failure becomes
 * a toast with the error, while a success hands control to the view model's getUserDetailsAndToken
 * and sets no state here.
 */
package app.loans.current

import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.state.ViewModelLauncher
import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RefreshUserDetailsCoroutine(private val viewModel: CurrentLoanViewModel, private val userId: String) {
    suspend operator fun invoke(store: SimpleSyntax<LoanState, UiState>) {
        ViewModelLauncher.setState(store, UiState.LoadingState(true))
        val flow = viewModel.refreshUserUseCase(userId)
        // Suspends until the flow delivers its first value.
        val result = suspendCancellableCoroutine<Result<ResponseRegister.UserDetails>> { cont ->
            viewModel.viewModelScope.launch {
                flow.collectLatest { value ->
                    if (cont.isActive) {
                        // Once resumed, the continuation is no longer active, so any later
                        // emission is ignored rather than resuming it a second time.
                        cont.resume(value)
                    }
                }
                flow.flowOn(Dispatchers.IO)
            }
        }
        ViewModelLauncher.setState(store, UiState.LoadingState(false))
        // Any other Result variant leaves loading cleared and shows no message.
        when (result) {
            is Result.Failed -> ViewModelLauncher.setState(store, UiState.ToastMessage(result.throwable))
            is Result.Success -> viewModel.getUserDetailsAndToken()
            else -> {}
        }
    }
}
