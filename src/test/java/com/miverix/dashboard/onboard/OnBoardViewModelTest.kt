package com.miverix.dashboard.onboard

import android.os.Looper
import app.auth.usecase.GetUserUseCase
import app.auth.usecase.LogoutUseCase
import app.auth.usecase.RefreshUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.TokenFlowUseCase
import app.data.prefs.DataStoreManager
import app.loan.Accounts
import app.loan.AuthRepositoryImpl
import app.loan.LoanApiService
import app.loan.LoanDataSource
import app.loan3.GetTokenAndUserIdUseCase
import app.loan3.LoanRepoReference
import app.loan3.MaxLoanRequester
import app.remote.CashDatabaseModule
import datasource.local.LocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import source.AuthDataSource
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnBoardViewModelTest {
    private val accounts = Accounts()
    private val context = RuntimeEnvironment.getApplication()
    private val db = CashDatabaseModule.provideCashDatabase(context)
    private val local = LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao)
    private val authRepo = AuthRepositoryImpl(AuthDataSource(), local)
    private val loans = LoanApiService(LoanDataSource(), local)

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
    fun theKycSheetRefreshesTheUserAndAsksForWorkDetailsFirst() {
        val user = runBlocking { accounts.activeUser("08030000033", "bola@example.com") }
        runBlocking { ResendCodeUseCase(authRepo).resendCode(user.token) }
        val vm = OnBoardViewModel(
            GetTokenAndUserIdUseCase(TokenFlowUseCase(authRepo), GetUserUseCase(authRepo)),
            RefreshUserUseCase(authRepo, RegisterUseCase(authRepo)), LoanRepoReference(loans),
            MaxLoanRequester(loans, TokenFlowUseCase(authRepo)), LogoutUseCase(authRepo), context
        )
        val effects = Collections.synchronizedList(mutableListOf<ViewEffect>())
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { vm.container.sideEffectFlow.collect { effects.add(it) } }

        // The sheet refreshes with the stored token; nothing about the user is on the phone yet.
        vm.intent { refresh(this, vm, user.token, false) }
        assertEquals(user.userDetails.email, await { vm.container.stateFlow.value.userIdAndToken }.userDetails.email)
        await { effects.lastOrNull()?.takeIf { it === ViewEffect.Resumed.instance } }
        assertEquals(listOf(ViewEffect.Loading(true), ViewEffect.Loading(false), ViewEffect.Resumed.instance), effects.toList())
        collecting.cancel()
    }
}
