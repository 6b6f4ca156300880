/*
 * Turns a flow of OTP-request results into UI actions on the phone-registration view model.
 * Because it is a suspend function of a CoroutineScope, it can be launched as a block. When it
 * runs, it passes the flow and a result handler to g0_2.i, then passes the flow to g0_2.n. The
 * handler first posts false, then does one of three things: posts a sign-up snack action for
 * failures whose text contains "invalid", shows the error for other failures, or navigates to OTP
 * entry with phone and userId in a bundle.
 */
package app.registerphone

import app.auth.response.ResponseNewOtp
import app.ui.event.Event
import app.ui.event.SnackAction
import app.util2.toBundle
import cd.g0_2
import cd.p0_2
import com.miverix.domain.utils.Result
import com.miverix.login.addnewdevice.RegisterPhoneViewModel
import kotlinx.coroutines.flow.Flow

class RegisterPhoneScope(
    private val flow: Flow<Result<ResponseNewOtp>>,
    private val viewModel: RegisterPhoneViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the continue button starts it, a suspend block of the view model's scope. */
    constructor(
        flow: Flow<Result<ResponseNewOtp>>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        viewModel: RegisterPhoneViewModel
    ) : this(flow, viewModel)

    /**
     * Ignores the supplied scope and delegates to the no-argument invoke, so launching this object
     * and calling invoke() directly run the same steps.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    class RegisterPhoneResultHandler(val viewModel: RegisterPhoneViewModel) {
        suspend operator fun invoke(result: Result<ResponseNewOtp>) {
            // Posted before branching, so it runs for failures and successes alike.
            viewModel.postBoolean(false)
            with(viewModel) {
                when (result) {
                    is Result.Failed -> {
                        // A case-sensitive substring test: "invalid phone" takes the sign-up snack
                        // path, while "Invalid phone" or any text without "invalid" goes to
                        // showError.
                        if (result.throwable.contains("invalid")) {
                            val snackAction = SnackAction(
                                "cashpally://phoneFragment",
                                "Sign up",
                                "The phone number you entered is not attached to a user, please create an account",
                                "Authentication failed"
                            )
                            dialogEvent.postValue(Event(snackAction))
                        } else showError(result.throwable)
                    }
                    is Result.Success -> {
                        // Destructuring uses component1 and component2, so the field order in
                        // ResponseNewOtp decides which value becomes phone and which becomes
                        // userId.
                        val (phone, userId) = result.response
                        val args =
                            mapOf(Pair("phone", phone), Pair("userId", userId)).toBundle()
                        viewModel.navigateWithArgs(
                            com.miverix.cashpally.R.id.action_registerPhoneFragment_to_enterOtpFragment,
                            args
                        )
                    }
                }
            }
        }
    }

    suspend operator fun invoke() {
        // Every emitted result goes to the handler
        g0_2.i(flow, RegisterPhoneResultHandler(viewModel)::invoke)
        g0_2.n(flow, p0_2.d)
    }
}
