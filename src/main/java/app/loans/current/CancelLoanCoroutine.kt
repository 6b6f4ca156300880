/*
 * Cancels one loan through the view model's cancel use case and reports the outcome as a sequence
 * of UI states pushed into the given store. The loading flag is set before the request and cleared
 * once the first result arrives. Success then yields a toast followed by a dismiss state, while
 * failure yields a toast carrying the error.
 */
package app.loans.current

import androidx.lifecycle.viewModelScope
import app.data.request.CancelLoanRequest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import app.state.ViewModelLauncher
import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CancelLoanCoroutine(
    private val viewModel: CurrentLoanViewModel,
    private val loanId: String,
    private val accountNumber: String
) {
    suspend operator fun invoke(store: SimpleSyntax<LoanState, UiState>) {
        ViewModelLauncher.setState(store, UiState.LoadingState(true))

        val flow = viewModel.cancelLoanUseCase(CancelLoanRequest(loanId, accountNumber))
        // Suspends until the flow delivers its first value.
        val result = suspendCancellableCoroutine<Result<*>> { cont ->
            viewModel.viewModelScope.launch {
                flow.collectLatest { value ->
                    if (cont.isActive) {
                        // Checking isActive means only the first emitted value resumes the caller;
                        // later values from collectLatest are dropped, because resuming a
                        // continuation twice throws.
                        cont.resume(value)
                    }
                }
                flow.flowOn(Dispatchers.IO)
            }
        }

        ViewModelLauncher.setState(store, UiState.LoadingState(false))

        when (result) {
            is Result.Success -> {
                ViewModelLauncher.setState(store, UiState.ToastMessage("Loan cancelled successfully"))
                ViewModelLauncher.setState(store, UiState.Dismissed.INSTANCE)
            }
            is Result.Failed -> {
                ViewModelLauncher.setState(store, UiState.ToastMessage(result.throwable))
            }
            else -> {}
        }
    }
}
