/*
 * Runs the withdrawal confirmation view model for an active user who has no payout account. It
 * checks that the server's refusal reaches the user as a toast and that nothing else is emitted.
 * Entry must run first so the state holds the user before runWithdraw uses it, and effects are
 * collected from before entry.
 */
package com.miverix.dashboard.home.withrawal_confirmation

import app.loan.Accounts
import app.loan.Device
import app.util.holder.ItemHolder
import app.withdrawal.WithdrawalConfirmationEntry
import app.withdrawal.WithdrawalEffect
import app.withdrawal.runWithdraw
import bankusecase.TransferToBankUseCase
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
class WithdrawalViewModelTest {
    private val accounts = Accounts()
    private val device = Device(accounts)

    @After
    fun stop() = accounts.stop()

    @Test
    fun aWithdrawalWithoutAPayoutAccountShowsTheServersReasonAndNoReceipt() {
        val user = runBlocking { accounts.activeUser("08030000032", "tobi@example.com") }
        device.signIn(user.token)
        val vm = WithdrawalConfirmationViewModel(
            device.tokenAndUser, TransferToBankUseCase(PayRepositoryImpl(ItemHolder())), device.refreshUser
        )
        val (effects, collecting) = device.collect(vm.container.sideEffectFlow)

        vm.intent(transformer = WithdrawalConfirmationEntry(vm))
        assertEquals(user.userDetails.id, device.await { vm.container.stateFlow.value.userDetails }.id)

        vm.intent { runWithdraw(this, vm, 5000, "1234") }
        // filterIsInstance keeps only the Toast2 effects, and await polls until one has arrived.
        val toast = device.await { effects.filterIsInstance<WithdrawalEffect.Toast2>().firstOrNull() }
        assertEquals("Add a payout account first.", toast.message)
        // The full effect list must be loading on, loading off, then the toast, with nothing in
        // between.
        assertEquals(listOf(WithdrawalEffect.Loading(true), WithdrawalEffect.Loading(false), toast), effects.toList())
        collecting.cancel()
    }
}
