package com.miverix.dashboard.home.addbank

import android.os.Looper
import app.addbank.checkaccount.ConfirmBankEffect
import app.addbank.checkaccount.ConfirmBankEntry
import app.addbank.checkaccount.CreateAccountCoroutine
import app.addbank.checkaccount.checkAccount
import app.auth.usecase.GetUserUseCase
import app.auth.usecase.RefreshUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.TokenFlowUseCase
import app.data.prefs.DataStoreManager
import app.data.request.CreateMonoCustomerRequest
import app.loan.Accounts
import app.loan.AuthRepositoryImpl
import app.loan.LoanDataSource
import app.loan3.GetTokenAndUserIdUseCase
import app.remote.CashDatabaseModule
import app.util.holder.ItemHolder
import bankusecase.CheckBankAccountUseCase
import bankusecase.CreateBankAccountUseCase
import bankusecase.GetBanksUseCase
import datasource.local.LocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.PayRepositoryImpl
import source.AuthDataSource
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmBankViewModelTest {
    private val accounts = Accounts()
    private val context = RuntimeEnvironment.getApplication()
    private val db = CashDatabaseModule.provideCashDatabase(context)
    private val authRepo = AuthRepositoryImpl(AuthDataSource(), LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao))
    private val refreshUser = RefreshUserUseCase(authRepo, RegisterUseCase(authRepo))
    private val pay = PayRepositoryImpl(ItemHolder())

    @After
    fun stop() = accounts.stop()

    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aLinkedBankBecomesThePayoutAccount() {
        val user = runBlocking { accounts.activeUser("08030000031", "kemi@example.com") }
        runBlocking {
            // The bank the user linked through Mono, then the log-in's token and user kept on the phone.
            LoanDataSource().execute(CreateMonoCustomerRequest(user.userDetails.id, "mono-connect-31"), user.token).single()
            ResendCodeUseCase(authRepo).resendCode(user.token)
            refreshUser(user.token).single()
        }
        val vm = ConfirmBankViewModel(
            GetTokenAndUserIdUseCase(TokenFlowUseCase(authRepo), GetUserUseCase(authRepo)),
            refreshUser, GetBanksUseCase(pay), CheckBankAccountUseCase(pay), CreateBankAccountUseCase(pay)
        )
        val effects = Collections.synchronizedList(mutableListOf<ConfirmBankEffect>())
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { vm.container.sideEffectFlow.collect { effects.add(it) } }

        vm.intent { ConfirmBankEntry(vm).invoke(this) }
        val linked = await { vm.container.stateFlow.value.userDetails }.bankDetails!!
        val bank = await { vm.container.stateFlow.value.banks }.banks.first { it.bankName == linked.bankName }

        vm.checkAccount(bank)
        val account = await { vm.container.stateFlow.value.accountCheck }
        assertEquals(linked.accountName, account.accountName)

        vm.intent(transformer = CreateAccountCoroutine(vm, account))
        await { effects.firstOrNull { it is ConfirmBankEffect.AccountConfirmedEffect } }
        val refreshed = runBlocking { GetUserUseCase(authRepo)().first()!! }
        assertEquals(linked.accountNumber, refreshed.payoutAccount!!.accountNumber)
        assertEquals("verified", refreshed.bankDetails!!.status)
        collecting.cancel()
    }
}
