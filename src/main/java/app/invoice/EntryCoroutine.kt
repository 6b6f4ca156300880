/*
 * Waits for the first token-and-user-id value, builds an InvoiceState from it with the current
 * maxLoan and responseInvoice, then passes getMaximumLoanAmount with its token to d_2.a.
 */
package app.invoice

import com.miverix.dashboard.loans.invoice.InvoiceViewModel
import ge.b_2
import ge.d_2

@Suppress("FunctionName")
suspend fun b_2<InvoiceState, InvoiceEvent>.entry(
    viewModel: InvoiceViewModel
) {
    // Suspends until the flow delivers its first value
    val tokenAndUserId = viewModel.getSynchro(viewModel.getTokenAndUserIdUseCase.execute())
    d_2.c(this) { InvoiceState(tokenAndUserId, state.maxLoan, state.responseInvoice) }
    val invoiceNumber = tokenAndUserId.token
    d_2.a(viewModel) { getMaximumLoanAmount(viewModel, invoiceNumber) }
}
