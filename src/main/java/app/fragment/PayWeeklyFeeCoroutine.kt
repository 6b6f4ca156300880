/*
 * Pays a weekly fee. The coroutine waits for the user's token and details from the view model's
 * flow, then builds a RequestPayWeeklyFee from the user id, feeAmount and paymentMethod. It passes
 * that request with the token to the payback use case. The payment flow is awaited the same way,
 * turned into a suspending value by suspendCancellableCoroutine. Success yields EmptyState, and
 * failure yields a PaymentErrorState with the error.
 */
package app.fragment

import api.request.RequestPayWeeklyFee
import app.loan2.UserIdAndToken
import cd.i
import cd.n
import cd.p0_2
import com.miverix.dashboard.loans.payback.weekly.PayWeeklyViewModel
import com.miverix.domain.utils.Result
import ge.b
import ge.b_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch as n
import x4.g

class PayWeeklyFeeCoroutine(
    private val viewModel: PayWeeklyViewModel,
    private val feeAmount: String,
    private val paymentMethod: String
    ) : suspend (b_2<PayWeeklyState, PaymentState>) -> Unit {
    constructor(viewModel: PayWeeklyViewModel, feeAmount: String, paymentMethod: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, feeAmount, paymentMethod)

    override suspend operator fun invoke(state: b_2<PayWeeklyState, PaymentState>) {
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
        state.b(PaymentState.LoadingState(true))
        val paymentFlow = viewModel.payBackWeeklyFeeUseCase(
            RequestPayWeeklyFee(
                tokenAndUserId.userDetails.id,
                feeAmount,
                paymentMethod),
            tokenAndUserId.token
        )
        // Only the first value from the payment flow decides the outcome; the isActive check keeps
        // any later value from resuming the continuation a second time.
        val payment = suspendCancellableCoroutine<Result<*>> { cont ->
            viewModel.g().n {
                paymentFlow.i { value ->
                    if (cont.isActive) {
                        cont.resume(value)
                    }
                }
                paymentFlow.n(p0_2.d)
            }
        }
        // A successful payment leaves no data to keep, so the state becomes EmptyState; on failure
        // the result's error is taken as non-null.
        if (payment.isSuccessful) {
            state.b(PaymentState.EmptyState.INSTANCE)
        } else {
            state.b(PaymentState.PaymentErrorState(payment.error!!))
        }
    }
}
