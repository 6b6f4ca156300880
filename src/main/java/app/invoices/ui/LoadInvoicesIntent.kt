/*
 * Invoking the block calls getInvoices on the given store with the stored view model. The second
 * constructor ignores its Continuation, so both constructors build the same block.
 */
package app.invoices.ui

import com.miverix.dashboard.invoices.InvoiceViewModel
import ge.b_2
import kotlin.coroutines.Continuation

/**
 * The invoice list's first intent: loads the user's open invoices (getInvoices).
 */
class LoadInvoicesIntent(private val model: InvoiceViewModel) : suspend (b_2<InvoiceState, InvoiceEffect>) -> Unit {
    constructor(model: InvoiceViewModel, completion: Continuation<*>?) : this(model)

    override suspend fun invoke(store: b_2<InvoiceState, InvoiceEffect>) = store.getInvoices(model)
}
