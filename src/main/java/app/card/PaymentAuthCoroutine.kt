/*
 * Finishes card authentication after a payment step reports its status. Unless the status string
 * equals "successful", it posts an error toast and stops. Otherwise it shows loading, sends the
 * user's id and the payment reference to the repository with the token, and hides loading. It then
 * posts either an error or the Submit effect, depending on the Result.
 */
package app.card

import app.card.CardEffect as CardSideEffect
import app.card.CardState as ServiceFactory
import payment.AuthStatusSource
import app.card.CardEffect.Submit as AuthSuccess
import app.card.CardEffect.ShowLoading as SetLoading
import app.card.CardEffect.ShowToast as ShowError
import app.loan2.UserIdAndToken
import com.miverix.dashboard.card.CardViewModel
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import request.RequestCardAuth

class PaymentAuthCoroutine(
    private val authResponse: AuthStatusSource,
    private val viewModel: CardViewModel,
    private val payment: UserIdAndToken,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (SimpleSyntax<ServiceFactory, CardSideEffect>) -> Unit {

    override suspend fun invoke(store: SimpleSyntax<ServiceFactory, CardSideEffect>) {
        // The comparison is exact, so any other value, including one with different letter case,
        // takes the error branch.
        if(authResponse.data.status != "successful") store.postSideEffect(ShowError("Your card authentication failed."))
       else {
           store.postSideEffect(SetLoading(isLoading = true))
           // Calls the repository held by the use case directly instead of invoking the use case
           // itself.
           val authService = viewModel.authenticateCardUseCase.authRepo
                val result = authService.authenticateCard(
                    token = payment.token,
                    body = RequestCardAuth(
                        payment.userDetails.id,
                        authResponse.data.reference
                    )
                )
               // Loading is cleared before branching, so the indicator is hidden on both failure
               // and success.
               store.postSideEffect(SetLoading(isLoading = false))
               when(result){
                   is Result.Failed -> store.postSideEffect(ShowError(result.throwable))
                   is Result.Success -> {
                        // Submit carries no data; the caller learns only that authentication
                        // succeeded.
                        store.postSideEffect(AuthSuccess)
                   }
               }

        }
    }
}
