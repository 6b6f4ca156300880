/*
 * Loads an invoice by receipt number through an Orbit container. invoice() runs an intent that
 * wraps the use-case call in Loading(true) and Loading(false) side effects. It then either posts a
 * ShowError event or reduces the container state. The class also exposes a separate StateFlow,
 * state, which starts from a default InvoiceState; invoice() writes only through the container.
 */
package com.miverix.dashboard.loans.invoice

import app.data.request.InvoiceRequest
import app.loan3.GetTokenAndUserIdUseCase
import app.loan3.LoanRepoAdapter
import app.loan3.LoanRepoBinder
import app.loan3.MaxLoanRequester
import app.invoice.InvoiceEvent
import app.invoice.InvoiceState
import app.ui.RegistrationViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class InvoiceViewModel(
    private val getInvoiceUseCase: LoanRepoAdapter,
    acceptInvoiceUseCase: LoanRepoBinder,
    val getMaxLoanUseCase: MaxLoanRequester,
    val getTokenAndUserIdUseCase: GetTokenAndUserIdUseCase,
) : RegistrationViewModel(), ContainerHost<InvoiceState, InvoiceEvent> {

    private val mutableState = MutableStateFlow(InvoiceState())
    val state = mutableState.asStateFlow()
    override val container: Container<InvoiceState, InvoiceEvent> = container(InvoiceState())
    fun invoice(
        receiptNo: String?,
        token: String
    ) {
        // The work runs inside an Orbit intent, which is what allows postSideEffect and reduce to
        // be called below.
        intent {
            postSideEffect(InvoiceEvent.Loading(true))
            // suspends until the use case emits its first value
            val result = getInvoiceUseCase(
                InvoiceRequest(receiptNo),
                token
            ).getSynchro()
            // This is posted before the branch, so the loading indicator is cleared whichever
            // result arrives.
            postSideEffect(InvoiceEvent.Loading(false))
            when (result) {
                is Result.Failed -> {
                    // A failure leaves the state unchanged and appears only as a one-shot event
                    // carrying the throwable, with the title "Error" and shouldShowError set.
                    postSideEffect(
                        InvoiceEvent.ShowError(
                            throwable = result.throwable,
                            title = "Error",
                            shouldShowError = true
                        )
                    )
                }
                is Result.Success -> {
                    reduce {
                        // The fresh InvoiceState keeps userIdAndToken and maxLoan from the current
                        // state and takes the response as its third value, so a repeated call
                        // replaces only that value.
                        InvoiceState(state.userIdAndToken, state.maxLoan, result.response)
                    }
                }
            }
        }
    }
}
