package app.addbank.checkaccount

import com.miverix.dashboard.home.addbank.ConfirmBankViewModel
import mvi.StateOwner
import mvi.sendEffect
import app.data.response.BankAccountResponse

suspend fun StateOwner.createAccount(
    viewModel: ConfirmBankViewModel,
    responseCheckBankAccount: BankAccountResponse,
) {
    sendEffect(ConfirmBankEffect.LoadingEffect(true))

    // Each flow below is awaited for its first emission in the view model's scope.
    val userIdAndToken = viewModel.getSynchro(
        viewModel.tokenAndUserIdUseCase()
    )

    val payoutExecuteFlow = viewModel.payoutExecuteUseCase(
        responseCheckBankAccount,
        userIdAndToken.token,
    )

    val response = viewModel.getSynchro(payoutExecuteFlow)

    // A failed payout clears loading, shows its error and returns, so no refresh or
    // AccountConfirmedEffect follows.
    if (!response.isSuccessful) {
        sendEffect(ConfirmBankEffect.LoadingEffect(false))
        sendEffect(ConfirmBankEffect.ToastEffect(response.getError()!!))
        return
    }

    // Runs only after a successful payout, reusing the token fetched above.
    val responseFlow = viewModel
        .refreshUserUseCase(userIdAndToken.token)

    // The refreshed user details are awaited but not inspected.
    viewModel.getSynchro(responseFlow)

    // Loading is cleared before confirmation is sent.
    sendEffect(ConfirmBankEffect.LoadingEffect(false))

    sendEffect(ConfirmBankEffect.AccountConfirmedEffect)
}
