/*
 * Invoking the block calls entry on the given store with the stored view model. The second
 * constructor ignores its Continuation, so both constructors build the same block.
 */
package app.invoice

import com.miverix.dashboard.loans.invoice.InvoiceViewModel
import ge.b_2
import kotlin.coroutines.Continuation

/**
 * The invoice sheet's first intent: the user's token into the state, then the credit limit (entry).
 */
class InitialLoadBlock(private val viewModel: InvoiceViewModel) : suspend (b_2<InvoiceState, InvoiceEvent>) -> Unit {
    constructor(viewModel: InvoiceViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(store: b_2<InvoiceState, InvoiceEvent>) = store.entry(viewModel)
}
