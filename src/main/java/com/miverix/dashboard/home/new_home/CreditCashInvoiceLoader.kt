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

class NewHomeViewModel(
    private val getUserIdAndToken: GetUserIdAndTokenUseCase,
    private val getMaxLoan: MaxLoanUseCase,
    private val pullInvoice: PullInvoiceUseCase,
) : BaseViewModel(), ContainerHost<NewHomeState, UiEvent> {

    override val container = container<NewHomeState, UiEvent>(NewHomeState())

    fun getCreditCashInvoiceVouch() {
        intent {
            val userIdAndToken: UserIdAndToken = getSynchro(getUserIdAndToken())
            // The first name is stored before loading starts, so it shows even if the later
            // requests fail.
            reduce { state.copy(firstName = userIdAndToken.user.firstName) }
            viewModelScope.launch {
                postSideEffect(UiEvent.LoadingEvent(true))
                val creditAndCash: Result<MaxLoanResponse> =
                    async { getSynchro(getMaxLoan(userIdAndToken.token)) }.await()
                val invoice: Result<ResponsePullInvoice.Invoice> =
                    async { pullInvoice(userIdAndToken.token, userIdAndToken.user.id) }.await()
                // Loading is cleared before the result checks, so every exit path below hides it.
                postSideEffect(UiEvent.LoadingEvent(false))
                if (creditAndCash.isSuccessful && invoice.isSuccessful) {
                    val credit = formatAmount(creditAndCash.data!!.maxAmount.toInt())
                    val cash = formatAmount(creditAndCash.data!!.cashAmount)
                    reduce {
                        state.copy(
                            credit = credit,
                            cash = cash,
                            hasWalletBalance = userIdAndToken.user.wallet.amount > 0.0,
                            invoice = invoice.data
                        )
                    }
                    return@launch
                }
                // If only the invoice fails, the loaded amounts are not shown and no message is
                // posted.
                if (creditAndCash.isSuccessful) return@launch
                if (creditAndCash.error != "400") {
                    postSideEffect(UiEvent.ToastEvent(creditAndCash.error!!))
                    return@launch
                }
                // A "400" error means the credit power is still being processed
                postSideEffect(UiEvent.DismissEvent)
                postSideEffect(UiEvent.ToastEvent("We are processing your credit power. You'll be ready in no time."))
            }
        }
    }

    /**
     * A null amount is shown as "0". Grouping follows the default locale, e.g. 1234567 gives
     * "1,234,567" in a US locale.
     */
    private fun formatAmount(amount: Int?): String =
        NumberFormat.getInstance().format(amount ?: 0)
}
