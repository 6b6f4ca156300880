/*
 * Events the invoice sheet handles once each. ShowError and ShowDialog both satisfy Alert, so a
 * single dialog path can show either.
 */
package app.invoice

/**
 * One-off events of the invoice sheet: the loading indicator, errors and dialogs to show, the
 * outcome of the credit-limit check and whether the user's account may finance an invoice.
 */
sealed class InvoiceEvent {
    data class Loading(val show: Boolean) : InvoiceEvent()

    /** An event the sheet shows as a titled dialog; when it is not cancellable, Okay also closes the sheet. */
    interface Alert {
        val title: String
        val message: String
        val cancellable: Boolean
    }

    /**
     * message is throwable, and shouldShowError decides cancellable, so shouldShowError false
     * makes Okay close the sheet.
     */
    data class ShowError(val throwable: String, override val title: String, val shouldShowError: Boolean) : InvoiceEvent(), Alert {
        override val message: String get() = throwable
        override val cancellable: Boolean get() = shouldShowError
    }

    /**
     * isError is what decides whether the dialog can be cancelled.
     */
    data class ShowDialog(override val message: String, override val title: String, val isError: Boolean) : InvoiceEvent(), Alert {
        override val cancellable: Boolean get() = isError
    }

    /**
     * The object events carry no data and exist once each, so a when over them matches by
     * identity.
     */
    object LowCreditLimit : InvoiceEvent()

    object MaxLoanLoaded : InvoiceEvent()

    object StatusValid : InvoiceEvent()

    object StatusInvalid : InvoiceEvent()
}
