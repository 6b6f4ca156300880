package onboard

import com.miverix.dashboard.onboard.OnBoardViewModel
import com.miverix.domain.utils.Result
import mvi.StateStore
import mvi.ViewModelLauncher
import payment.AuthStatusSource
import app.loan.AuthRepositoryImpl
import request.RequestCardAuth
import app.loan2.UserIdAndToken

suspend fun handlePaymentAuth(
  store: StateStore,
  statusSource: AuthStatusSource,
  viewModel: OnBoardViewModel,
  paymentAuth: UserIdAndToken,
) {
  // Only an exact "successful" status continues; any other value shows a failure toast and returns
  // before the loading indicator or the network call.
  if (statusSource.current().status != "successful") {
    ViewModelLauncher.emit(store, ViewEffect.Toast2(
      "Your card authentication failed."))
    return
  }

  ViewModelLauncher.emit(store, ViewEffect.Loading(true))

  val authRepo = viewModel.authenticateCardUseCase.authRepo as AuthRepositoryImpl

  val result = authRepo.authenticate(
    auth = paymentAuth.token,
    reqCard = RequestCardAuth(
      uid = paymentAuth.userDetails.id,
      reference = statusSource.current().reference
    )
  )

  ViewModelLauncher.emit(store, ViewEffect.Loading(false))

  // Success emits Cancelled and shows no message.
  when (result) {
    is Result.Failed -> ViewModelLauncher.emit(store, ViewEffect.Toast2(result.throwable))
    is Result.Success -> ViewModelLauncher.emit(store, ViewEffect.Cancelled)
  }
}
