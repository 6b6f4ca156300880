/*
 * Checks the user's stored account number against the chosen bank inside an Orbit intent, then
 * either stores the returned data in state or shows the error as a toast.
 */
package app.addbank.checkaccount

import api.request.RequestCheckBankAccount as CheckBankAccount
import app.data.response.BankListResponse.BankItem
import com.miverix.dashboard.home.addbank.ConfirmBankViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun ConfirmBankViewModel.checkAccount(bank: BankItem) = intent {
    postSideEffect(ConfirmBankEffect.LoadingEffect(true))
    // Token and user details come first because the check request needs both; bankDetails must be
    // non-null here, or the !! throws.
    val data = getSynchro(tokenAndUserIdUseCase())
    val payload = CheckBankAccount(
        data.userDetails.bankDetails!!.accountNumber,
        bank.bankName,
        bank.bankCode,
    )
    val result = getSynchro(checkBankAccountUseCase(payload, token = data.token))
    // Loading is cleared before the branch, so it is hidden on both success and failure.
    postSideEffect(ConfirmBankEffect.LoadingEffect(false))
    if (result.isSuccessful) {
        reduce {
            ConfirmBankState.copy(state, null, null, result.data, 3)
        }
    } else {
        postSideEffect(ConfirmBankEffect.ToastEffect(result.error!!))
    }
}
