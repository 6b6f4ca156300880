package app.addbank.checkaccount

import api.request.CheckBankAccount
import app.data.response.BankListResponse.BankItem
import com.miverix.dashboard.home.addbank.ConfirmBankViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal fun ConfirmBankViewModel.checkAccount(bank: BankItem) = intent {
    postSideEffect(ConfirmBankEffect.Loading(true))
    val data = getSynchro(tokenAndUserIdUseCase())
    // Account number comes from stored user details, which must hold bank details; the chosen bank
    // supplies name and code.
    val payload = CheckBankAccount(
        accountNo = data.userDetails.bankDetails!!.accountNumber,
        bankName = bank.bankName,
        bankCode = bank.bankCode,
    )
    val result = getSynchro(checkBankAccountUseCase(payload, token = data.token))
    // Hidden before branching, so the spinner stops on both success and failure.
    postSideEffect(ConfirmBankEffect.Loading(false))
    if (result.isSuccessful) {
        reduce {
            state.copy(accountCheck = result.data)
        }
    } else {
        postSideEffect(ConfirmBankEffect.ToastEffect(message = result.error!!))
    }
}
