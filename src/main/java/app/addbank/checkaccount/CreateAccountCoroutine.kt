package app.addbank.checkaccount

import com.miverix.dashboard.home.addbank.ConfirmBankViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect as sendEffect
import app.data.response.BankAccountResponse

suspend fun SimpleSyntax<ConfirmBankState, ConfirmBankEffect>.createAccount(
    viewModel: ConfirmBankViewModel,
    responseCheckBankAccount: BankAccountResponse,
) {
    sendEffect(ConfirmBankEffect.LoadingEffect(true))

    // Each flow below is awaited for its first emission in the view model's scope.
    val userIdAndToken = viewModel.getSynchro(
        viewModel.tokenAndUserIdUseCase()
    )

    val payoutExecuteFlow = viewModel.createBankAccountUseCase(
        responseCheckBankAccount,
        userIdAndToken.token,
    )

    val response = viewModel.getSynchro(payoutExecuteFlow)

    // A failed payout clears loading, shows its error and returns, so no refresh or
    // AccountConfirmedEffect follows.
    if (!response.isSuccessful) {
        sendEffect(ConfirmBankEffect.LoadingEffect(false))
        sendEffect(ConfirmBankEffect.ToastEffect(response.error!!))
        return
    }

    // Runs only after a successful payout, reusing the token fetched above.
    val responseFlow = viewModel
        .refreshUserUseCase(userIdAndToken.token)

    // The refreshed user details are awaited but not inspected.
    viewModel.getSynchro(responseFlow)

    // Loading is cleared before confirmation is sent.
    sendEffect(ConfirmBankEffect.LoadingEffect(false))

    sendEffect(ConfirmBankEffect.AccountConfirmedEffect.INSTANCE)
}

/** The add-account job as the sheet launches it on the view model: create the account, then refresh the user. */
class CreateAccountCoroutine(
    private val viewModel: ConfirmBankViewModel,
    private val account: BankAccountResponse,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (SimpleSyntax<ConfirmBankState, ConfirmBankEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmBankState, ConfirmBankEffect>) =
        syntax.createAccount(viewModel, account)
}
