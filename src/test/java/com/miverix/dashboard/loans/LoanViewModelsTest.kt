package com.miverix.dashboard.loans

import android.os.Looper
import api.request.RequestCheckBankAccount
import app.auth.usecase.GetUserUseCase
import app.auth.usecase.RefreshUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.TokenFlowUseCase
import app.data.prefs.DataStoreManager
import app.data.request.ApplyForLoanRequest
import app.loan.Accounts
import app.loan.AuthRepositoryImpl
import app.loan.LoanApiService
import app.loan.LoanDataSource
import app.loan2.WeeklyRate
import app.loan3.CalculateWeeklyRateUseCase
import app.loan3.GetTokenAndUserIdUseCase
import app.loan3.LoanRepoCache
import app.loan3.LoanRepoVault
import app.loan3.LoanTokenHolder
import app.loan3.LoanTokenProvider
import app.loans.current.UiState
import app.remote.CashDatabaseModule
import app.syvilio.SyviLioEntry
import app.util.holder.ItemHolder
import bankusecase.CheckBankAccountUseCase
import bankusecase.CreateBankAccountUseCase
import com.miverix.dashboard.loans.confirm.ConfirmLoanViewModel
import com.miverix.dashboard.loans.mandate.SyviLioViewModel
import com.miverix.dashboard.loans.tab.current.CurrentLoanViewModel
import com.miverix.domain.utils.Result
import datasource.local.LocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import loan.confirm.LoanConfirmState
import loan.confirm.RequestLoanCoroutine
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
import request.RequestCardAuth
import request.RequestSendWorkDetails
import request.RequestUploadData
import request.RequestVerifyWorkEmailCode
import request.RequestWorkEmail
import source.AuthDataSource
import java.time.LocalDate
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoanViewModelsTest {
    private val accounts = Accounts()
    private val context = RuntimeEnvironment.getApplication()
    private val db = CashDatabaseModule.provideCashDatabase(context)
    private val local = LocalDataSource(DataStoreManager(context), db.notificationDao, db.productDao)
    private val loans = LoanApiService(LoanDataSource(), local)
    private val authRepo = AuthRepositoryImpl(AuthDataSource(), local)
    private val tokenFlow = TokenFlowUseCase(authRepo)
    private val tokenAndUser = GetTokenAndUserIdUseCase(tokenFlow, GetUserUseCase(authRepo))

    @After
    fun stop() = accounts.stop()

    /** A logged-in user who has finished onboarding (ID and selfie, work, card, bank), stored on this device. */
    private fun onboardedUser(phone: String, email: String): String = runBlocking {
        val user = accounts.activeUser(phone, email)
        val id = user.userDetails.id
        authRepo.uploadData(user.token, RequestUploadData(id, "gov-id-file", "selfie-file"))
        authRepo.getWorkEmail(user.token, RequestWorkEmail("ada@firm.example", id))
        authRepo.verifyWorkEmailCode(user.token, RequestVerifyWorkEmailCode(accounts.backend.lastEmailCode("ada@firm.example")!!, id))
        authRepo.sendWorkDetails(user.token, RequestSendWorkDetails(id, "1 Marina", "Clerk", "Firm Ltd"))
        authRepo.authenticateCard(user.token, RequestCardAuth(id, "card-ref-1"))
        val pay = PayRepositoryImpl(ItemHolder())
        val account = (CheckBankAccountUseCase(pay)(RequestCheckBankAccount("0123456789", "Access Bank", "044"), user.token).single() as Result.Success).response
        CreateBankAccountUseCase(pay)(account, user.token).single()
        ResendCodeUseCase(authRepo).resendCode(user.token)
        RefreshUserUseCase(authRepo, RegisterUseCase(authRepo))(user.token).single()
        user.token
    }

    private fun <T> await(value: () -> T?): T {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun requestALoanAtTheWeeklyRateThenTheCurrentLoanShowsIt() {
        onboardedUser("08030000031", "gozie@example.com")

        // The prepare sheet asks for the weekly rate of the amount.
        val prepare = SyviLioViewModel(tokenAndUser, CalculateWeeklyRateUseCase(loans))
        prepare.intent { SyviLioEntry(prepare, "10000")(this) }
        assertEquals(WeeklyRate("537.5"), await { prepare.container.stateFlow.value.interest })

        // The confirm sheet applies, as its submit callback does, and shows the outcome.
        val confirm = ConfirmLoanViewModel(LoanTokenHolder(loans, tokenFlow))
        val due = LocalDate.now().plusDays(7).toString()
        val apply = confirm.applyForLoanUseCase.invoke(ApplyForLoanRequest(0, "0", "10000", "7", due, "Rent", "cash"))
        val applying = CoroutineScope(Dispatchers.IO).launch { RequestLoanCoroutine(apply, confirm).run() }
        assertEquals(LoanConfirmState.Success.INSTANCE, await { confirm.applyState.value.takeIf { it !is LoanConfirmState.Idle } })
        applying.cancel()

        // The current-loan tab shows the new loan.
        val current = CurrentLoanViewModel(RefreshUserUseCase(authRepo, RegisterUseCase(authRepo)), tokenAndUser,
            LoanRepoCache(loans), LoanTokenProvider(loans, tokenFlow), LoanRepoVault(loans))
        val effects = Collections.synchronizedList(mutableListOf<UiState>())
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { current.container.sideEffectFlow.collect { effects.add(it) } }
        current.getUserDetailsAndToken()
        val loan = await { current.container.stateFlow.value.responseCurrentLoan }
        assertEquals(10000.0, loan.loanDetails.amount, 0.0)
        assertEquals(UiState.VerifiedState(true), effects.first())
        collecting.cancel()
    }
}
