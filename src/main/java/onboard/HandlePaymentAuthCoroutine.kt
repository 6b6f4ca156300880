/*
 * Finishes a card authentication. A non-successful status only shows a toast. Otherwise the user's
 * id and the status reference go to the repository while a loading indicator is shown, and the
 * result becomes a toast or a Cancelled effect.
 */
package onboard

import com.miverix.dashboard.onboard.OnBoardViewModel
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import mvi.ViewModelLauncher
import payment.AuthStatusSource
import app.loan.AuthRepositoryImpl
import request.RequestCardAuth
import app.loan2.UserIdAndToken

suspend fun handlePaymentAuth(
  store: SimpleSyntax<OnBoardState, ViewEffect>,
  statusSource: AuthStatusSource,
  viewModel: OnBoardViewModel,
  paymentAuth: UserIdAndToken,
) {
  // The comparison is exact and case-sensitive, so any other status, such as "Successful", takes
  // this early return.
  if (statusSource.data.status != "successful") {
    ViewModelLauncher.emit(store, ViewEffect.Toast2(
      "Your card authentication failed."))
    return
  }

  ViewModelLauncher.emit(store, ViewEffect.Loading(true))

  // The cast throws if the use case holds a different repository type.
  val authRepo = viewModel.authenticateCardUseCase.authRepo as AuthRepositoryImpl

  val result = authRepo.authenticateCard(
    token = paymentAuth.token,
    body = RequestCardAuth(
      paymentAuth.userDetails.id,
      statusSource.data.reference
    )
  )

  ViewModelLauncher.emit(store, ViewEffect.Loading(false))

  when (result) {
    is Result.Failed -> ViewModelLauncher.emit(store, ViewEffect.Toast2(result.throwable))
    is Result.Success -> ViewModelLauncher.emit(store, ViewEffect.Cancelled.instance)
  }
}
