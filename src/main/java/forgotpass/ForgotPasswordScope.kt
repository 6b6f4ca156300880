package forgotpass

import cd.g0_2
import cd.p0_2
import com.miverix.login.fpass.ForgotPasswordViewModel
import kotlinx.coroutines.flow.Flow

internal suspend fun forgotPasswordScope(
    state: Flow<com.miverix.domain.utils.Result<*>>,
    viewModel: ForgotPasswordViewModel,
    email: String,
) {
    // Handles every reset request result emitted by the flow
    g0_2.i(state, ForgotPasswordResultHandler(viewModel, email)::handle)
    g0_2.n(state, p0_2.d)
}

private class ForgotPasswordResultHandler(
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
) {
    suspend fun handle(result: com.miverix.domain.utils.Result<*>) {
        // Runs for every result, so anything neither Failed nor Success only clears the flag.
        viewModel.postBoolean(false)
        if (result is com.miverix.domain.utils.Result.Failed) {
            viewModel.showError(result.throwable)
        } else if (result is com.miverix.domain.utils.Result.Success) {
            // Success is set both before and after showMessage, so the state is Success once
            // handling ends.
            viewModel.state.value = ForgotPasswordEvent.Sent
            viewModel.showMessage("A reset link has been sent to $email")
            viewModel.state.value = ForgotPasswordEvent.Sent
        }
    }
}

/**
 * The reset request's collector as the continue button starts it: a suspend block of the view
 * model's scope over the request's flow.
 */
class ForgotPasswordScope(
    private val state: Flow<com.miverix.domain.utils.Result<*>>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        forgotPasswordScope(state, viewModel, email)
}
