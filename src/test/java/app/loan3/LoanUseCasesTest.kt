/*
 * Runs the loan use cases over the repositories a Device builds. These are the weekly-rate use
 * case; applying through LoanTokenHolder, which gets its token from TokenFlowUseCase rather than
 * from the request; and reading the current loan through LoanRepoCache. Each test calls resendCode
 * with the fresh user's token before any use case that reads the token from the device.
 */
package app.loan3

import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.TokenFlowUseCase
import app.data.request.ApplyForLoanRequest
import app.data.request.CurrentLoanRequest
import app.loan.Accounts
import app.loan.Device
import app.loan2.WeeklyRate
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoanUseCasesTest {
    private val accounts = Accounts()
    private val device = Device(accounts)
    private val loans = device.loans
    private val authRepo = device.authRepo

    @After
    fun stop() = accounts.stop()

    @Test
    fun weeklyRateThenApplyWithTheStoredToken() = runBlocking {
        val user = accounts.activeUser("08030000011", "dayo@example.com")
        ResendCodeUseCase(authRepo).resendCode(user.token)

        assertEquals(Result.Success(WeeklyRate("537.5")), CalculateWeeklyRateUseCase(loans)(user.token, "10000"))

        val request = ApplyForLoanRequest(0, "0", "10000", "14", LocalDate.now().plusDays(14).toString(), "Rent", "cash")
        // first() takes only the first emission of the application flow.
        assertEquals(Result.Success(true), LoanTokenHolder(loans, TokenFlowUseCase(authRepo)).invoke(request).first())
        val current = LoanRepoCache(loans).data(CurrentLoanRequest(user.token)).single()
        assertEquals(10000.0, (current as Result.Success).response.loanDetails.amount, 0.0)
    }

    @Test
    fun aSecondApplicationIsRefusedWhileALoanIsOpen() = runBlocking {
        val user = accounts.activeUser("08030000012", "efe@example.com")
        ResendCodeUseCase(authRepo).resendCode(user.token)
        val apply = LoanTokenHolder(loans, TokenFlowUseCase(authRepo))
        val request = ApplyForLoanRequest(0, "0", "5000", "14", LocalDate.now().plusDays(14).toString(), "Rent", "cash")
        assertEquals(Result.Success(true), apply.invoke(request).first())
        // The second application, made while the first is still open, must come back Failed; its
        // message is not checked.
        assertEquals(true, apply.invoke(request).first() is Result.Failed)
    }
}
