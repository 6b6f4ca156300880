/*
 * Fetches the current rate for one week. The coroutine first waits for the user's token from the
 * view model's flow, then calls the rate use case with that token and weekId. Loading is flagged
 * true before the call and false after it, whatever the outcome. The result is either a new
 * PayWeeklyState holding the rate or a ToastState carrying the error.
 */
package app.fragment

import app.loan2.UserIdAndToken
import cd.i
import cd.n
import cd.p0_2
import com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel
import ge.b
import ge.b_2
import ge.reduce
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch as n
import x4.g

class CheckWeeklyFeeCoroutine(
    private val viewModel: PayWeeklyViewModel,
    private val weekId: String
    ) : suspend (b_2<PayWeeklyState, PaymentState>) -> Unit {
    constructor(viewModel: PayWeeklyViewModel, weekId: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, weekId)

    override suspend operator fun invoke(scope: b_2<PayWeeklyState, PaymentState>) {
        val tokenFlow = viewModel.tokenAndUserIdUseCase()
        // Suspends until the flow, collected in the view model's scope, delivers a value
        val tokenAndUserId = suspendCancellableCoroutine<UserIdAndToken> { cont ->
            viewModel.g().n {
                tokenFlow.i { value ->
                    if (cont.isActive) {
                        cont.resume(value)
                    }
                }
                tokenFlow.n(p0_2.d)
            }
        }
        scope.b(PaymentState.LoadingState(true))
        val response = viewModel.currentRateUseCase(tokenAndUserId.token, weekId)
        scope.b(PaymentState.LoadingState(false))
        if (response.isSuccessful) {
            scope.reduce { PayWeeklyState(response.data!!.rate) }
        } else {
            scope.b(PaymentState.ToastState(response.error!!))
        }
    }
}
