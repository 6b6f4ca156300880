package com.miverix.dashboard.home.withrawal_confirmation

import android.os.Looper
import app.auth.usecase.GetUserUseCase
import app.auth.usecase.RefreshUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.TokenFlowUseCase
import app.data.prefs.DataStoreManager
import app.loan.Accounts
import app.loan.AuthRepositoryImpl
import app.loan3.GetTokenAndUserIdUseCase
import app.remote.CashDatabaseModule
import app.util.holder.ItemHolder
import app.withdrawal.WithdrawalConfirmationEntry
import app.withdrawal.WithdrawalEffect
import app.withdrawal.runWithdraw
import bankusecase.TransferToBankUseCase
import datasource.local.LocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
class WithdrawalViewModelTest {
    private val accounts = Accounts()
    private val context = RuntimeEnvironment.getApplication()
    private val db = CashDatabaseModule.provideCashDatabase(context)
    private val authRepo = AuthRepositoryImpl(AuthDataSource(), LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao))
    private val refreshUser = RefreshUserUseCase(authRepo, RegisterUseCase(authRepo))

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
    fun aWithdrawalWithoutAPayoutAccountShowsTheServersReasonAndNoReceipt() {
        val user = runBlocking { accounts.activeUser("08030000032", "tobi@example.com") }
        runBlocking {
            ResendCodeUseCase(authRepo).resendCode(user.token)
            refreshUser(user.token).single()
        }
        val vm = WithdrawalConfirmationViewModel(
            GetTokenAndUserIdUseCase(TokenFlowUseCase(authRepo), GetUserUseCase(authRepo)),
            TransferToBankUseCase(PayRepositoryImpl(ItemHolder())), refreshUser
        )
        val effects = Collections.synchronizedList(mutableListOf<WithdrawalEffect>())
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { vm.container.sideEffectFlow.collect { effects.add(it) } }

        vm.intent(transformer = WithdrawalConfirmationEntry(vm))
        assertEquals(user.userDetails.id, await { vm.container.stateFlow.value.userDetails }.id)

        vm.intent { runWithdraw(this, vm, 5000, "1234") }
        val toast = await { effects.filterIsInstance<WithdrawalEffect.Toast2>().firstOrNull() }
        assertEquals("Add a payout account first.", toast.message)
        assertEquals(listOf(WithdrawalEffect.Loading(true), WithdrawalEffect.Loading(false), toast), effects.toList())
        collecting.cancel()
    }
}
