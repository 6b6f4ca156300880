/*
 * Refreshes the user's details under a loading indicator. A failure becomes a toast. Success calls
 * entry, then the restart flag chooses between running firstProcess and launching
 * SecondProcessCoroutine through ViewModelLauncher.
 */
package onboard

import com.miverix.dashboard.onboard.OnBoardViewModel
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import mvi.ViewModelLauncher

suspend fun refresh(
  store: SimpleSyntax<OnBoardState, ViewEffect>,
  viewModel: OnBoardViewModel,
  userId: String,
  restart: Boolean,
) {
  ViewModelLauncher.emit(store, ViewEffect.Loading(true))

  // Suspends until the flow delivers its first value
  val result: Result<ResponseRegister.UserDetails> =
    viewModel.getSynchro(viewModel.refreshUserUseCase(userId))

  // Loading is cleared before the branch, so neither outcome leaves it shown.
  ViewModelLauncher.emit(store, ViewEffect.Loading(false))

  when (result) {
    is Result.Failed -> ViewModelLauncher.emit(store,
      ViewEffect.Toast2(result.throwable))
    is Result.Success -> {
      viewModel.entry()
      if (restart) {
        viewModel.firstProcess()
      } else {
        ViewModelLauncher.launch(viewModel,
          SecondProcessCoroutine(viewModel))
      }
    }
  }
}
