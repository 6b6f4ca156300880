package app.invoice

import com.miverix.dashboard.loans.invoice.InvoiceViewModel
import ge.b_2
import ge.d_2

@Suppress("FunctionName")
suspend fun b_2<InvoiceState, InvoiceEvent>.checkStatus(
    viewModel: InvoiceViewModel
) {
    // Suspends until the flow delivers its first value
    val tokenAndUserId = viewModel.getSynchro(viewModel.getTokenAndUserIdUseCase.execute())
    // Every check ends in exactly one of two events, StatusValid or StatusInvalid.
    if (viewModel.isActive(tokenAndUserId))
        d_2.b(this, InvoiceEvent.StatusValid)
    else
        d_2.b(this, InvoiceEvent.StatusInvalid)
}

/**
 * The status check as an intent block, as the sheet's Java listeners start it (checkStatus).
 */
class CheckStatusCoroutine(private val viewModel: InvoiceViewModel) : suspend (b_2<InvoiceState, InvoiceEvent>) -> Unit {
    constructor(viewModel: InvoiceViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(store: b_2<InvoiceState, InvoiceEvent>) = store.checkStatus(viewModel)
}
