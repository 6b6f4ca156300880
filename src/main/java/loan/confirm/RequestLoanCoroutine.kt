/*
 * Maps the loan request result flow into the view model's applyState. A Failed result becomes
 * LoanConfirmState.Failed carrying the throwable, and a Success result becomes the shared Success
 * instance.
 */
package loan.confirm

import cd.g0_2
import cd.p0_2
import com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class RequestLoanCoroutine(private val flow: Flow<Result<Boolean>>, private val viewModel: ConfirmLoanViewModel) {

    suspend fun run() {

        flow.collectLatest { re->

            when(re) {
                is Result.Failed -> {
                    viewModel.applyState.value = LoanConfirmState.Failed(re.throwable)
                }
                is Result.Success -> {
                    viewModel.applyState.value = LoanConfirmState.Success.INSTANCE
                }
            }

        }



        // This is reached only once the flow above completes, because collectLatest suspends until
        // then.
        g0_2.n(flow, p0_2.d)

    }
}
