package loan.details

import com.miverix.dashboard.loans.details.LoanDetailsViewModelViewModel
import mvi.StateStore

@Suppress(
    "UNCHECKED_CAST")

class WeeklyRateFetcher(
    
    private val viewModel: LoanDetailsViewModelViewModel,
    private val accountId: String
) {
    
    suspend operator fun invoke(store: StateStore<LoanDetailsState>) {
        // Waits for the first value of the flow, collected in the view model's scope.
        val userAndToken = viewModel.getSynchro(viewModel.tokenAndUserIdUseCase.userIdAndTokenFlow())
        store.sendEffect(LoanDetailsEffect.Loading(true))
        val result = viewModel.getCurrentRateUseCase(token = userAndToken.token, id = this.accountId)
        store.sendEffect(LoanDetailsEffect.Loading(false))
        when {
            // The !! operators require data on success and error on failure. A missing value
            // throws.
            result.isSuccessful -> {
                store.reduce {
                    // The previous state is ignored, so the new state holds only the rate and
                    // defaults for everything else.
                    LoanDetailsState(weeklyRate = result.data!!.rate)
                }
            }
            else                -> store.sendEffect(LoanDetailsEffect.Toast(message = result.error!!))
        }
    }

}
