/*
 * Collects a PIN-verification result flow on the IO dispatcher. A failure clears loading and shows
 * an error, replacing the error "400" with a fixed message. A success launches a second call in
 * the view model's scope. That call passes the PIN and device ID to verifyPinUseCase and hands the
 * resulting flow to AddNewDeviceCoroutine, which ends the loading state.
 */
package app.login.pin

import request.RequestAddNewPhone
import com.miverix.domain.utils.Result
import com.miverix.login.pin.PinVerifyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class VerifyPinCoroutine(
    private val flow: Flow<Result<*>>,
    private val viewModel: PinVerifyViewModel,
    private val pin: String,
    private val deviceId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the PIN watcher starts it, a suspend block of the view model's scope. */
    constructor(
        flow: Flow<Result<*>>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        viewModel: PinVerifyViewModel,
        pin: String,
        deviceId: String
    ) : this(flow, viewModel, pin, deviceId)

    /**
     * The scope argument is ignored, so this block runs the same collection as the direct call.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
                flow.flowOn(Dispatchers.IO).collect { result ->
                    when (result) {
                        is Result.Failed -> {
                            // Loading is cleared here only on failure; on success it stays set
                            // until the add-device flow emits.
                            viewModel.setLoading(false)
                            if (result.throwable == "400") {
                                viewModel.showError("You do not have a transaction pin. Please contact support.")
                            } else viewModel.showError(result.throwable)
                        }
                        is Result.Success<*> -> {
                            //add device ID call here.
                            viewModel.apply {
                                viewModelScope.launch {
                                    AddNewDeviceCoroutine(verifyPinUseCase(RequestAddNewPhone(pin, deviceId)), viewModel)()
                                }
                            }
                        }
                    }
                }
    }
}
