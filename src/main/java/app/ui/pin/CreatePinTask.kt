/*
 * Wraps the create-PIN call as the suspend function an Orbit intent runs: invoking it with the
 * intent's store passes that store and the PIN fixed at construction to the view model's
 * createPin.
 */
package app.ui.pin

import com.miverix.resources.view.create_pin.CreatePinViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import kotlin.coroutines.Continuation

/** The create-PIN intent as the sheet's continue button starts it: sends the PIN (createPin). */
class CreatePinTask(
    private val viewModel: CreatePinViewModel,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (SimpleSyntax<CreatePinState, CreatePinEffect>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<CreatePinState, CreatePinEffect>) = viewModel.createPin(store, pin)
}
