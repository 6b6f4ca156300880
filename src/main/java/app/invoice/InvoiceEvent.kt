package app.invoice

/** One-off events of the invoice sheet: the loading indicator and errors to show. */
sealed class InvoiceEvent {
    data class Loading(val show: Boolean) : InvoiceEvent()

    data class ShowError(val throwable: String, val title: String, val shouldShowError: Boolean) : InvoiceEvent()
}
