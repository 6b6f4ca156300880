/*
 * Collects a result flow on the IO dispatcher and reports each value to the PIN view model,
 * clearing its loading flag first.
 */
package app.login.pin

import com.miverix.domain.utils.Result
import com.miverix.login.pin.PinVerifyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

internal class AddNewDeviceCoroutine(
    private val flow: Flow<Result<*>>,
    private val viewModel: PinVerifyViewModel
) {
     suspend operator fun invoke() {
                flow.flowOn(Dispatchers.IO).collect{ result ->
                    viewModel.setLoading(false)
                    // After loading is cleared, a failure shows its error and a success sets the
                    // screen to idle.
                    when(result) {
                        is Result.Failed -> viewModel.showError(result.throwable)
                        is Result.Success<*> -> viewModel.uiState.value = UiState.Idle.INSTANCE
                    }
                }
    }
}
