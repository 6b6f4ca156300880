/*
 * Runs as a coroutine body: invoke collects the given flow until it completes and turns each
 * result into a view model call.
 */
package phoneauth

import app.auth.response.ResponsePhone
import app.changepassword.sheet.MiscUtilsKt
import com.miverix.auth.phone.PhoneAuthViewModel
import com.miverix.cashpally.R
import com.miverix.domain.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * Collects the phone look-up: a failure shows the backend's message, a success goes on to the
 * SMS code screen with the phone and the user id it is sent for.
 */
class PhoneSignInCoroutine(
    private val flow: Flow<Result<Any>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: PhoneAuthViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow's upstream work runs on the IO dispatcher while collection stays on the
        // caller's context; each result first turns the loading state off.
        flow.flowOn(Dispatchers.IO).collect { result ->
            viewModel.setLoading(false)
            when (result) {
                is Result.Failed -> viewModel.showError(result.throwable)
                is Result.Success -> {
                    // A success must carry a ResponsePhone, otherwise this cast throws inside the
                    // collector.
                    val response = result.response as ResponsePhone
                    // The code screen receives the phone and the user id under the keys phone and
                    // userId.
                    viewModel.navigateWithArgs(
                        R.id.action_phoneFragment_to_codeFragment,
                        MiscUtilsKt.toBundle(mapOf("phone" to response.phone, "userId" to response.userId))
                    )
                }
            }
        }
    }
}
