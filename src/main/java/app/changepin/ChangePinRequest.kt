/*
 * Packs the view model, both PINs and the token into a suspend function over the Orbit store, so
 * it can be passed where a suspend lambda is expected. Invoking it only forwards these values and
 * the store to ChangePinSuspendFunction.
 */
package app.changepin

import com.miverix.dashboard.changes.pin.ChangePinViewModel
import kotlin.coroutines.Continuation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * The intent the continue button starts: changes the PIN through ChangePinSuspendFunction. The
 * last argument is the unused completion slot of the caller's suspend-lambda form.
 */
class ChangePinRequest(
    private val viewModel: ChangePinViewModel,
    private val currentPin: String,
    private val newPin: String,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (SimpleSyntax<ChangePinState, ChangePinEffect>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<ChangePinState, ChangePinEffect>) =
        ChangePinSuspendFunction(viewModel, store, currentPin, newPin, token)
}
