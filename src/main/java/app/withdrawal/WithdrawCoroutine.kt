/*
 * Runs a bank withdrawal as an Orbit intent body: it fetches the user's token, requests the
 * transfer, refreshes the user, then hands the store Loading flags and a result effect through
 * d_2.b. WithdrawalCoroutine wraps runWithdraw as a suspend function over the store.
 */
package app.withdrawal

import api.request.RequestTransferToBank
import com.miverix.dashboard.home.withrawal_confirmation.WithdrawalConfirmationViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import ge.d_2
import kotlin.coroutines.Continuation

/**
 * Each getSynchro call finishes before the next starts, so the transfer uses the token just
 * fetched and the refresh follows the transfer.
 */
suspend fun runWithdraw(
    store: SimpleSyntax<WithdrawalConfirmationState, WithdrawalEffect>,
    viewModel: WithdrawalConfirmationViewModel,
    amount: Int,
    accountNumber: String
) {
    d_2.b(store, WithdrawalEffect.Loading(true))

    // Each flow is collected in the view model's scope and the call resumes with its value
    val userDetails = viewModel.getSynchro(viewModel.tokenAndUserIdUseCase())


        val result = viewModel.getSynchro(
            viewModel.transferToBankUseCase(
                token = userDetails.token,
                request = RequestTransferToBank(
                    amount,
                    accountNumber
                )
            )
        )

        // The refresh runs whether or not the transfer succeeded, and its result is discarded.
        viewModel.getSynchro(viewModel.refreshUserUseCase(userDetails.token))

        // Loading(false) is sent before branching, so it precedes either outcome effect.
        d_2.b(store, WithdrawalEffect.Loading(false))

        when {
            result.isSuccessful -> {
                // Assumes a successful result carries non-null String data; otherwise this line
                // throws.
                val message: String = result.data!! as String
                d_2.b(
                    store,
                    WithdrawalEffect.WithdrawalDone(message)
                )
            }
            else -> {
                println("Error: ${result.error}")
                d_2.b(
                    store,
                    WithdrawalEffect.Toast2(result.error!!)
                )
            }
        }



}

/** The withdrawal as the intent block the PIN sheet's answer launches: amount and PIN go to runWithdraw. */
class WithdrawalCoroutine(
    private val viewModel: WithdrawalConfirmationViewModel,
    private val amount: Int,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (SimpleSyntax<WithdrawalConfirmationState, WithdrawalEffect>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<WithdrawalConfirmationState, WithdrawalEffect>) =
        runWithdraw(store, viewModel, amount, pin)
}
