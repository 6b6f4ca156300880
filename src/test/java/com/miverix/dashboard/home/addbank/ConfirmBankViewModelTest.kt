/*
 * Checks that the confirm-bank view model turns the bank a user linked on the backend into their
 * payout account. The test makes an active user, records the linked bank through LoanDataSource,
 * and signs in. It then runs entry, account check and account creation in that order, each fed by
 * state the step before wrote. Finally it reads the stored user again to find the payout account
 * and the verified status.
 */
package com.miverix.dashboard.home.addbank

import app.addbank.checkaccount.ConfirmBankEffect
import app.addbank.checkaccount.ConfirmBankEntry
import app.addbank.checkaccount.CreateAccountCoroutine
import app.addbank.checkaccount.checkAccount
import app.auth.usecase.GetUserUseCase
import app.data.request.CreateMonoCustomerRequest
import app.loan.Accounts
import app.loan.Device
import app.loan.LoanDataSource
import app.util.holder.ItemHolder
import bankusecase.CheckBankAccountUseCase
import bankusecase.CreateBankAccountUseCase
import bankusecase.GetBanksUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.PayRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmBankViewModelTest {
    private val accounts = Accounts()
    private val device = Device(accounts)
    /**
     * One pay repository is shared by all three bank use cases.
     */
    private val pay = PayRepositoryImpl(ItemHolder())

    @After
    fun stop() = accounts.stop()

    @Test
    fun aLinkedBankBecomesThePayoutAccount() {
        val user = runBlocking { accounts.activeUser("08030000031", "kemi@example.com") }
        // single waits for the flow to end and fails unless it emitted exactly one value, so the
        // link is stored before sign-in.
        runBlocking {
            // The bank the user linked through Mono, then the log-in's token and user kept on the phone.
            LoanDataSource().execute(CreateMonoCustomerRequest(user.userDetails.id, "mono-connect-31"), user.token).single()
        }
        device.signIn(user.token)
        val vm = ConfirmBankViewModel(
            device.tokenAndUser, device.refreshUser, GetBanksUseCase(pay), CheckBankAccountUseCase(pay), CreateBankAccountUseCase(pay)
        )
        val (effects, collecting) = device.collect(vm.container.sideEffectFlow)

        // Entry fills the state with the signed-in user, including bankDetails, and with the list
        // of banks.
        vm.intent { ConfirmBankEntry(vm).invoke(this) }
        val linked = device.await { vm.container.stateFlow.value.userDetails }.bankDetails!!
        // Picks the listed bank whose name matches the linked one, and first throws if none
        // matches.
        val bank = device.await { vm.container.stateFlow.value.banks }.banks.first { it.bankName == linked.bankName }

        vm.checkAccount(bank)
        val account = device.await { vm.container.stateFlow.value.accountCheck }
        assertEquals(linked.accountName, account.accountName)

        // The create step is handed to intent as its transformer and, once done, emits
        // AccountConfirmedEffect.
        vm.intent(transformer = CreateAccountCoroutine(vm, account))
        device.await { effects.firstOrNull { it is ConfirmBankEffect.AccountConfirmedEffect } }
        // Reads the stored user through the auth repository, and first takes its current value.
        val refreshed = runBlocking { GetUserUseCase(device.authRepo)().first()!! }
        assertEquals(linked.accountNumber, refreshed.payoutAccount!!.accountNumber)
        assertEquals("verified", refreshed.bankDetails!!.status)
        collecting.cancel()
    }
}
