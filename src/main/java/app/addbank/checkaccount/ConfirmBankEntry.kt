/*
 * Loads the bank list for the confirm-bank screen as an Orbit intent. It shows loading, gets the
 * token and user details, puts the user details in state, then requests the banks using that
 * token. Loading is switched off before the result is checked: on success the bank list goes into
 * state, otherwise a closing effect is posted.
 */
package app.addbank.checkaccount

import app.data.response.BankListResponse
import app.loan.PayoutExecute3
import api.request.RequestGetBanks
import com.miverix.dashboard.home.addbank.ConfirmBankViewModel
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.flow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class ConfirmBankEntry(
  private val viewModel: ConfirmBankViewModel,
) : suspend (SimpleSyntax<ConfirmBankState, ConfirmBankEffect>) -> Unit {
  override suspend fun invoke(store: SimpleSyntax<ConfirmBankState, ConfirmBankEffect>) {
    store.postSideEffect(ConfirmBankEffect.LoadingEffect(true))
    val holder = viewModel.tokenAndUserIdUseCase
    val sharedFlow = holder()
    // This result must come first, because the bank request built below takes its token.
    val firstOrNull = viewModel.getSynchro(sharedFlow)
    store.reduce { ConfirmBankState.copy(state, firstOrNull.userDetails, null, null, 6) }
    val value = firstOrNull.token
    val holder2 = viewModel.getBanksUseCase.repository
    val bottomSheet1 = holder2.itemHolder
    val getBankRequest = RequestGetBanks(value)
    // The cast is unchecked, so a wrong payload type would only fail later when the data is read.
    val result: Result<BankListResponse> =
      viewModel.getSynchro(flow(PayoutExecute3(bottomSheet1, getBankRequest, "", null))) as Result<BankListResponse>
    store.postSideEffect(ConfirmBankEffect.LoadingEffect(false))
    if (result.isSuccessful) {
      store.reduce { ConfirmBankState.copy(state, null, result.data, null, 5) }
    } else {
      store.postSideEffect(ConfirmBankEffect.ClosedEffect.INSTANCE)
    }
  }
}
