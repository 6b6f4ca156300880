/*
 * Refreshes the user's details without a loading indicator and reports only failures, as a toast;
 * a successful result is discarded here.
 */
package onboard

import com.miverix.dashboard.onboard.OnBoardViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import mvi.ViewModelLauncher

suspend fun quietRefresh(
  store: SimpleSyntax<OnBoardState, ViewEffect>,
  viewModel: OnBoardViewModel,
  userId: String,
) {
  // Suspends until the flow delivers its first value
  val result: Result<ResponseRegister.UserDetails> =
    viewModel.getSynchro(viewModel.refreshUserUseCase(userId))

  // Success emits nothing, so the screen sees no change from this call.
  if (result is Result.Failed) {
    ViewModelLauncher.emit(store, ViewEffect.Toast2(result.throwable))
  }
}
