package app.pin

import com.miverix.domain.utils.Result
import com.miverix.resources.view.pinConfirmation.ConfirmationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

private class VerifyPinCollector(
    private val flow: Flow<Result<*>>,
    private val viewModel: ConfirmationViewModel
) {
    suspend fun collect() {
        flow.collectLatest(VerifyPinResultHandler(viewModel)::emit)
        flow.flowOn(Dispatchers.IO)
    }

    private class VerifyPinResultHandler(
        private val viewModel: ConfirmationViewModel
    ) {

        suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Failed -> {
                    // Only a failure whose throwable equals "400" becomes Locked. Any other
                    // failure keeps its throwable for the Failed toast.
                    if (value.throwable == "400") {
                        viewModel.state.value = PinState.Locked
                    } else {
                        viewModel.state.value = PinState.Failed(value.throwable)
                    }
                }
                is Result.Success<*> -> {
                    // Any success becomes Verified, whatever its payload.
                    viewModel.state.value = PinState.Verified
                }
            }
        }
    }
}
