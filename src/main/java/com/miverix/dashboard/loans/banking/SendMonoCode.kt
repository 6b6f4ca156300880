/*
 * An Orbit intent that reads the token and user and posts the widget's code for that user. On
 * success it refreshes the stored user before reporting the account confirmed.
 */
package com.miverix.dashboard.loans.banking

import app.addbank.checkaccount.ConfirmBankEffect
import app.auth.usecase.RefreshUserUseCase
import app.auth.usecase.RegisterUseCase
import app.data.request.CreateMonoCustomerRequest
import app.loan.LoanApiService
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Sends the code Mono's widget gave for the linked bank, then stores the refreshed user, whose bank
 * details now hold the account; an error answer is shown and links nothing.
 */
internal fun BankingAuthViewModel.sendCode(code: String) = intent {
    val user = getSynchro(getTokenAndUserIdUseCase())
    val loanApi = sendMonoUseCase.loanRepo as LoanApiService
    val result = getSynchro(loanApi.sendMonoCode(CreateMonoCustomerRequest(user.userDetails.id, code), user.token))
    if (result.isSuccessful) {
        val authRepo = authenticateCardUseCase.authRepo
        getSynchro(RefreshUserUseCase(authRepo, RegisterUseCase(authRepo))(user.token))
        // Posted only after the refresh, so linked sees a stored user that already holds the bank.
        postSideEffect(ConfirmBankEffect.AccountConfirmedEffect.INSTANCE)
    } else {
        // The answer's error text becomes a toast, and the sheet stays open for another try.
        postSideEffect(ConfirmBankEffect.ToastEffect(result.error!!))
    }
}
