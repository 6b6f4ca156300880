/*
 * Runs as a suspending function over the Orbit store, delegating all of its work to
 * PayCardEntryCollector built with the same view model.
 */
package app.payback

import com.miverix.dashboard.loans.payback.paycard.PayCardViewModel
import kotlin.coroutines.Continuation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * The sheet's first intent: reads the user id and token into the state (PayCardEntryCollector).
 */
class PayCardInitIntent(private val viewModel: PayCardViewModel) : suspend (SimpleSyntax<PayCardState, UiState>) -> Unit {
    /**
     * The completion argument is ignored; it only lets callers that pass a continuation build the
     * same intent.
     */
    constructor(viewModel: PayCardViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(store: SimpleSyntax<PayCardState, UiState>) = PayCardEntryCollector(viewModel).collectInto(store)
}
