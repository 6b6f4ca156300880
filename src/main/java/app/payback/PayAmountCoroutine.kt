/*
 * Runs a loan pay-back as an Orbit intent block. It posts a loading side effect and builds a
 * pay-back request from the card, the user's ID and the amount. It asks the view model's use case
 * for a result flow, passing the user's token. It waits for the first emitted value, then posts
 * loading off and either idle or an alert carrying the result's error.
 */
package app.payback

import androidx.lifecycle.viewModelScope
import app.data.request.RequestPayBack
import app.loan2.UserIdAndToken
import com.miverix.dashboard.loans.payback.paycard.PayCardViewModel
import com.miverix.domain.utils.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect as set

internal class PayAmountCoroutine (
    private val cardId: String,
    private val paymentMethod: UserIdAndToken,
    private val amount: Double,
    private val viewModel: PayCardViewModel
) : suspend (SimpleSyntax<PayCardState, UiState>) -> Unit {
    /**
     * The continuation argument is discarded, so both constructors build the same block.
     */
    constructor(cardId: String, paymentMethod: UserIdAndToken, amount: Double, viewModel: PayCardViewModel, completion: Continuation<*>?) :
        this(cardId, paymentMethod, amount, viewModel)

    override suspend fun invoke(store: SimpleSyntax<PayCardState, UiState>) = with(store) {
        set(UiState.Loading(true))
        val flow = viewModel.payBackLoanUseCase(
            RequestPayBack(
                cardId,
                paymentMethod.userDetails.id,
                0.0,
                amount,
                0
            ),
            paymentMethod.token
        )
        // Suspends until the flow, collected in the view model's scope, emits its first value
        val result = suspendCancellableCoroutine<Result<*>> { continuation ->
            viewModel.viewModelScope.launch {
                flow.collect {
                    // Only the first value resumes the caller; later emissions find the
                    // continuation inactive and are dropped while collection continues in the view
                    // model's scope.
                    if (continuation.isActive) continuation.resume(it)
                }
                flow.flowOn(Dispatchers.IO)
            }
        }
        set(UiState.Loading(false))
        if (result.isSuccessful) {
            set(UiState.Idle.INSTANCE)
        } else {
            set(UiState.Alert(result.error!!))
        }

    }

}
