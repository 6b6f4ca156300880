/*
 * Runs one refresh of the KYC sheet's view model for a user created through Accounts, then checks
 * the user stored in its state and the exact order of its side effects. Every dependency comes
 * from one Device built on the same Accounts, and accounts.stop() runs after each test.
 */
package com.miverix.dashboard.onboard

import app.auth.usecase.LogoutUseCase
import app.auth.usecase.ResendCodeUseCase
import app.loan.Accounts
import app.loan.Device
import app.loan3.LoanRepoReference
import app.loan3.MaxLoanRequester
import kotlinx.coroutines.runBlocking
import onboard.ViewEffect
import onboard.refresh
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnBoardViewModelTest {
    private val accounts = Accounts()
    private val device = Device(accounts)

    @After
    fun stop() = accounts.stop()

    @Test
    fun theKycSheetRefreshesTheUserAndAsksForWorkDetailsFirst() {
        val user = runBlocking { accounts.activeUser("08030000033", "bola@example.com") }
        runBlocking { ResendCodeUseCase(device.authRepo).resendCode(user.token) }
        val vm = OnBoardViewModel(
            device.tokenAndUser, device.refreshUser, LoanRepoReference(device.loans),
            MaxLoanRequester(device.loans, device.tokenFlow), LogoutUseCase(device.authRepo), RuntimeEnvironment.getApplication()
        )
        // Effects are gathered from before the intent is sent, and the whole list is compared
        // below.
        val (effects, collecting) = device.collect(vm.container.sideEffectFlow)

        // The sheet refreshes with the stored token; nothing about the user is on the phone yet.
        vm.intent { refresh(this, vm, user.token, false) }
        // The email check reads the refreshed user only once device.await yields a non-null
        // userIdAndToken.
        assertEquals(user.userDetails.email, device.await { vm.container.stateFlow.value.userIdAndToken }.userDetails.email)
        // Waiting for Resumed, the last expected effect, keeps the exact-list check from running
        // while effects may still arrive.
        device.await { effects.lastOrNull()?.takeIf { it === ViewEffect.Resumed.instance } }
        assertEquals(listOf(ViewEffect.Loading(true), ViewEffect.Loading(false), ViewEffect.Resumed.instance), effects.toList())
        collecting.cancel()
    }
}
