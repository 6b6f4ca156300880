package app.invoice

/**
 * One-off events of the invoice sheet: the loading indicator, errors and dialogs to show, the
 * outcome of the credit-limit check and whether the user's account may finance an invoice.
 */
sealed class InvoiceEvent {
    data class Loading(val show: Boolean) : InvoiceEvent()

    data class ShowError(val throwable: String, val title: String, val shouldShowError: Boolean) : InvoiceEvent()

    data class ShowDialog(val message: String, val title: String, val isError: Boolean) : InvoiceEvent()

    object LowCreditLimit : InvoiceEvent()

    object MaxLoanLoaded : InvoiceEvent()

    object StatusValid : InvoiceEvent()

    object StatusInvalid : InvoiceEvent()
}
