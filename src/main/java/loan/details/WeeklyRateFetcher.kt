/*
 * Fetches the current rate for one account inside an Orbit intent. It gets a token, posts loading
 * effects around the rate call, and then either replaces the state with the fetched rate or posts
 * a toast that carries the error.
 */
package loan.details

import com.miverix.dashboard.loans.details.LoanDetailsViewModelViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress(
    "UNCHECKED_CAST")

class WeeklyRateFetcher(
    
    private val viewModel: LoanDetailsViewModelViewModel,
    private val accountId: String
) {
    
    suspend operator fun invoke(store: SimpleSyntax<LoanDetailsState, LoanDetailsEffect>) {
        // Waits for the first value of the flow, collected in the view model's scope.
        val userAndToken = viewModel.getSynchro(viewModel.tokenAndUserIdUseCase.invoke())
        // Loading(true) is posted before the call and Loading(false) right after it, so the flag
        // is cleared on both the success and the failure path.
        store.postSideEffect(LoanDetailsEffect.Loading(true))
        val result = viewModel.getCurrentRateUseCase(userAndToken.token, this.accountId)
        store.postSideEffect(LoanDetailsEffect.Loading(false))
        when {
            result.isSuccessful -> {
                store.reduce {
                    LoanDetailsState(result.data!!.rate)
                }
            }
            else                -> store.postSideEffect(LoanDetailsEffect.Toast(result.error!!))
        }
    }

}
