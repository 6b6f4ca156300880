/*
 * Turns each Result from a PIN verification flow into a VerifyPinResult and writes it to the view
 * model's pinState. Because collectLatest is used, a newer result cancels the handling of an older
 * one that is still running.
 */
package app.pin

import app.pin.VerifyPinResult as PinState
import com.miverix.domain.utils.Result
import com.miverix.resources.view.pinConfirmation.ConfirmationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class VerifyPinCollector(
    private val flow: Flow<Result<Boolean>>,
    private val viewModel: ConfirmationViewModel
) {
    suspend fun collect() {
        // flowOn moves only the upstream emission onto the IO dispatcher. Collection and the
        // pinState writes stay in the caller's context.
        flow.flowOn(Dispatchers.IO).collectLatest(VerifyPinResultHandler(viewModel)::emit)
    }

    private class VerifyPinResultHandler(
        private val viewModel: ConfirmationViewModel
    ) {

        suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Failed -> {
                    // Only a failure whose throwable equals the string "400" becomes Locked. Any
                    // other failure carries its throwable into Failed.
                    if (value.throwable == "400") {
                        viewModel.pinState.value = PinState.Locked.INSTANCE
                    } else {
                        viewModel.pinState.value = PinState.Failed(value.throwable)
                    }
                }
                is Result.Success<*> -> {
                    // Any Success becomes Verified, whatever payload it carries.
                    viewModel.pinState.value = PinState.Verified.INSTANCE
                }
            }
        }
    }
}
