/*
 * Fetches the maximum loan for an invoice number between Loading(true) and Loading(false), then
 * turns a failure into a dialog and a success into LowCreditLimit or a stored limit followed by
 * MaxLoanLoaded.
 */
package app.invoice

import com.miverix.dashboard.loans.invoice.InvoiceViewModel
import com.miverix.domain.utils.Result
import ge.b_2
import ge.d_2

@Suppress("FunctionName")
suspend fun b_2<InvoiceState, InvoiceEvent>.getMaximumLoanAmount(
    viewModel: InvoiceViewModel,
    invoiceNumber: String
) {
    d_2.b(this, InvoiceEvent.Loading(true))
    // Suspends until the flow delivers its first value
    val result = viewModel.getSynchro(viewModel.getMaxLoanUseCase.execute(invoiceNumber))
    d_2.b(this, InvoiceEvent.Loading(false))
    when (result) {
        is Result.Failed -> {
            // Only the exact error "400" gets the fixed processing message; any other error text
            // is shown as is, and the !! throws if it is null.
            if (result.error == "400") d_2.b(
                this, InvoiceEvent.ShowDialog(
                    message = "We are processing your credit power. You'll get an email once we are done.",
                    title = "Information",
                    isError = false
                )
            ) else d_2.b(
                this, InvoiceEvent.ShowDialog(
                    message = result.error!!,
                    title = "Error",
                    isError = false
                )
            )
        }
        is Result.Success -> {
            // A limit of 9999.99 ends here without changing state, while exactly 10000.0 goes on.
            if (result.response.creditLimit < 10000.0) return d_2.b(
                this, InvoiceEvent.LowCreditLimit
            )
            val creditLimit = result.response.creditLimit
            d_2.c(this) { InvoiceState(state.userIdAndToken, creditLimit, state.responseInvoice) }
            d_2.b(this, InvoiceEvent.MaxLoanLoaded)
        }
    }
}
