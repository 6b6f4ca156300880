/*
 * Collects the registration flow and reacts to each result. The caller runs RegisterScope as a
 * suspend block, and registerScope hands the flow to g0_2 together with RegisterResultHandler's
 * handle. For each result, handle posts false, then shows the error on failure. On success it
 * starts password encryption and saving in GlobalScope and registerSuccess in the view model's
 * scope.
 */
package emailauth

import androidx.lifecycle.viewModelScope
import cd.g0_2
import cd.p0_2
import com.miverix.auth.email.EmailAuthViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun registerScope(
    state: Flow<com.miverix.domain.utils.Result<ResponseRegister>>,
    viewModel: EmailAuthViewModel,
    email: String,
    userId: String,
) {
    // Handles every register result emitted by the flow
    g0_2.i(state, RegisterResultHandler(viewModel, email, userId)::handle)
    g0_2.n(state, p0_2.d)
}

private class RegisterResultHandler(
    private val viewModel: EmailAuthViewModel,
    private val email: String,
    private val userId: String,
) {
    suspend fun handle(result: com.miverix.domain.utils.Result<ResponseRegister>) {
        // This is posted before the type checks, so it runs for every result, including one that
        // is neither Failed nor Success.
        viewModel.postBoolean(false)
        if (result is com.miverix.domain.utils.Result.Failed) {
            viewModel.showError(result.throwable)
        } else if (result is com.miverix.domain.utils.Result.Success) {
            // The password is read here, before the launch, so the coroutine encrypts the value
            // held when this result arrived.
            val password = viewModel.password
            GlobalScope.launch {
                encryptAndSavePassword(
                    email = email,
                    password = password,
                    viewModel = viewModel,
                )
            }
            // Nothing orders this launch against the GlobalScope one, so navigation and password
            // saving may finish in either order.
            viewModel.viewModelScope.launch {
                registerSuccess(viewModel, result, userId)
            }
        }
    }
}

/**
 * The registration's collector as the sign-up task starts it: a suspend block of the view model's
 * scope over the registration flow.
 */
class RegisterScope(
    private val state: Flow<com.miverix.domain.utils.Result<ResponseRegister>>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: EmailAuthViewModel,
    private val email: String,
    private val userId: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and registerScope runs directly in the invoking coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        registerScope(state, viewModel, email, userId)
}
