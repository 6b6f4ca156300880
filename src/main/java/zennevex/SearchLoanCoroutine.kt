/*
 * Runs a loan search as one Orbit intent step. It shows a loading indicator, asks the view model's
 * search use case for the loan with the given id, waits for the first result, and then hides the
 * indicator. A successful result replaces the whole state with one built from the returned user
 * details. A failed result is posted as an error side effect instead.
 */
package zennevex

import androidx.lifecycle.viewModelScope
import app.data.request.RequestSearchLoan
import app.loan2.ResponseSearchLoan
import com.miverix.dashboard.requests.loandetails.ZenneVexViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class SearchLoanCoroutine(
    private val viewModel: ZenneVexViewModel,
    private val loanId: String
) {
    suspend operator fun invoke(store: SimpleSyntax<ZenneVexState, UiState>) {
        store.postSideEffect(UiState.Loading(true, true))
        val request = RequestSearchLoan(loanId)
        val flow = viewModel.searchLoanUseCase(request)
        // Suspends until the use case emits its first value
        val result = suspendCancellableCoroutine<Result<ResponseSearchLoan>> { continuation ->
            viewModel.viewModelScope.launch {
                flow.collectLatest {
                    // Only the first emission resumes the caller. After that the continuation is
                    // no longer active, so later emissions, or a caller that was already
                    // cancelled, cause no second resume.
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                }
                flow.flowOn(Dispatchers.IO)
            }
        }
        // The indicator is hidden before the branch, so it is off after both success and failure.
        store.postSideEffect(UiState.Loading(false, true))

        if (result.isSuccessful) {
            store.reduce {
                val data = result.data!!
                ZenneVexState(
                    data.userDetails
                )
            }
        } else {
            store.postSideEffect(UiState.Error(result.error!!))
        }
    }
}
