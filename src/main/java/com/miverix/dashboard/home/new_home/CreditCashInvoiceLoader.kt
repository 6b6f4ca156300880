/*
 * Loads the current user's name, credit limit, cash limit and invoice into the home screen state.
 * The class delegates its container to the home view model, so each intent, reduce and side effect
 * here acts on that view model's shared state and events. The name is set first, and a coroutine
 * on the view model's scope then fetches the limits and invoice.
 */
package com.miverix.dashboard.home.new_home

import androidx.lifecycle.viewModelScope
import app.ui.RegistrationViewModel as BaseViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.loan2.MaxLoanResponse
import app.loan2.ResponsePullInvoice
import app.loan2.UserIdAndToken
import dashboard.home.state.NewHomeState
import dashboard.home.state.UiEvent
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import app.loan3.GetTokenAndUserIdUseCase as GetUserIdAndTokenUseCase
import app.loan3.MaxLoanRequester as MaxLoanUseCase
import app.loan3.PullInvoiceUseCase
import java.text.NumberFormat

class CreditCashInvoiceLoader(
    private val getUserIdAndToken: GetUserIdAndTokenUseCase,
    private val getMaxLoan: MaxLoanUseCase,
    private val pullInvoice: PullInvoiceUseCase,
    private val home: NewHomeViewModel,
) : ContainerHost<NewHomeState, UiEvent> by home {

    /**
     * The screen receives both limits and the invoice only when both requests succeed; otherwise
     * it shows a toast or changes nothing.
     */
    fun getCreditCashInvoiceVouch() {
        intent {
            val userIdAndToken: UserIdAndToken = home.getSynchro(getUserIdAndToken())
            reduce { NewHomeState.copy(state, userIdAndToken.user.firstName, null, null, null, false, null, null, 126) }
            home.viewModelScope.launch {
                postSideEffect(UiEvent.Loading(true))
                // Each async block is awaited immediately, so the limit request finishes before
                // the invoice request starts and the two never overlap.
                val creditAndCash: Result<MaxLoanResponse> =
                    async { home.getSynchro(getMaxLoan.execute(userIdAndToken.token)) }.await()
                val invoice: Result<ResponsePullInvoice.Invoice?> =
                    async { pullInvoice(userIdAndToken.token, userIdAndToken.user.id) }.await()
                postSideEffect(UiEvent.Loading(false))
                if (creditAndCash.isSuccessful && invoice.isSuccessful) {
                    val credit = formatAmount(creditAndCash.data!!.creditLimit.toInt())
                    val cash = formatAmount(creditAndCash.data!!.cashLimit)
                    reduce {
                        NewHomeState.copy(
                            state, null, credit, cash, null,
                            userIdAndToken.user.wallet.amount > 0.0,
                            null, invoice.data, 41
                        )
                    }
                    return@launch
                }
                // If the limits loaded but the invoice failed, the method shows nothing and keeps
                // the state from the name step.
                if (creditAndCash.isSuccessful) return@launch
                if (creditAndCash.error != "400") {
                    postSideEffect(UiEvent.Toast(creditAndCash.error!!))
                    return@launch
                }
                // A "400" error means the credit power is still being processed
                postSideEffect(UiEvent.Dismiss.INSTANCE)
                postSideEffect(UiEvent.Toast("We are processing your credit power. You'll be ready in no time."))
            }
        }
    }

    /**
     * A null amount becomes 0, and grouping follows the default locale, so 1500000 shows as
     * 1,500,000 in a US locale.
     */
    private fun formatAmount(amount: Int?): String =
        NumberFormat.getInstance().format(amount ?: 0)
}
