/*
 * On a successful registration, passes the response token to saveTokenUseCase.resendCode and
 * stores the user details through saveUserUseCase.register. It then navigates from the email
 * screen to the PIN screen with the token and userId in a bundle.
 */
package emailauth

import app.util2.toBundle
import com.miverix.auth.email.EmailAuthViewModel
import com.miverix.cashpally.R
import com.miverix.domain.responseentities.auth.ResponseRegister

internal suspend fun registerSuccess(
    viewModel: EmailAuthViewModel,
    result: com.miverix.domain.utils.Result.Success<ResponseRegister>,
    userId: String,
) {
    val token = result.response.token
    viewModel.saveTokenUseCase.resendCode(token)
    viewModel.saveUserUseCase.register(result.response.userDetails)
    viewModel.navigateWithArgs(
        R.id.action_emailFragment_to_pinFragment,
        mapOf(
            "token" to token,
            "userId" to userId,
        ).toBundle(),
    )
}
