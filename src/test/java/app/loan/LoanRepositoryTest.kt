package app.loan

import app.data.request.AddSolbenexRequest
import app.data.request.ApplyForLoanRequest
import app.data.request.CalculateRateRequest
import app.data.request.CancelLoanRequest
import app.data.request.CurrentLoanRequest
import app.data.request.MaxLoanRequest
import app.data.request.NotificationsRequest
import app.data.request.RequestSearchSolbenex
import app.loan2.MaxLoanResponse
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.flow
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
class LoanRepositoryTest {
    private val accounts = Accounts()
    private val loans = Device(accounts).loans

    @After
    fun stop() = accounts.stop()

    /**
     * A cash loan for fourteen days, due fourteen days ahead in ISO yyyy-MM-dd form, so the term
     * and the date agree.
     */
    private fun cashLoan(amount: String) =
        ApplyForLoanRequest(0, "0", amount, "14", LocalDate.now().plusDays(14).toString(), "Rent", "cash")

    @Test
    fun maxLoanInterestApplyCurrentLoanAndCancel() = runBlocking {
        val user = accounts.activeUser("08030000001", "chi@example.com")
        val max = flow<Result<Any>> { LoanExecuteCoroutine5(MaxLoanRequest(user.token), "").invoke(this) }.single()
        assertEquals(50000.0, ((max as Result.Success).response as MaxLoanResponse).creditLimit, 0.0)

        val rate = loans.calculateWeeklyRate(user.token, CalculateRateRequest("10000"))
        // calculateWeeklyRate returns a Result directly rather than a flow, and the interest
        // arrives as a string.
        assertEquals("537.5", (rate as Result.Success).response.interest)

        assertEquals(Result.Success(true), loans.applyForLoan(cashLoan("10000"), user.token).single())
        val current = (loans.currentLoan(CurrentLoanRequest(user.token)).single() as Result.Success).response.loanDetails
        assertEquals("pending", current.status)
        assertEquals(10000.0, current.amount, 0.0)

        // Cancelling needs both the loan ID taken from the current loan and the user's own ID.
        assertEquals(Result.Success(true), loans.cancelLoan(CancelLoanRequest(current.loanId, user.userDetails.id), user.token).single())
        // With no open loan, currentLoan fails with the status code as text rather than a message.
        assertEquals(Result.Failed("402"), loans.currentLoan(CurrentLoanRequest(user.token)).single())
    }

    @Test
    fun vouchRequestNotificationIsStoredAndReadBack() = runBlocking {
        val borrower = accounts.activeUser("08030000002", "dayo@example.com")
        val pally = accounts.activeUser("08030000003", "efe@example.com")
        loans.applyForLoan(cashLoan("5000"), borrower.token).single()
        // The search runs with the borrower's token and must yield exactly one match, or single()
        // throws.
        val found = (loans.searchSolbenex(RequestSearchSolbenex("efe@example.com"), borrower.token) as Result.Success).response
        val match = found.pallysDetails.data.single()
        assertEquals(true, loans.addSolbenex(AddSolbenexRequest(match.solbenexId, match.solbenexUsername), borrower.token).single().isSuccessful)

        // Fetched with the vouching user's token, since the request was addressed to them.
        val fetched = (loans.notifications(NotificationsRequest(pally.token), "") as Result.Success).response.notifications
        // Saved to local storage and read back, so the assertions check the stored copy rather
        // than the fetched list.
        loans.saveNotifications(fetched)
        val stored = loans.getNotifications()
        assertEquals(listOf("borrower"), stored.map { it.type })
        assertEquals(borrower.userDetails.id, stored.single().notifier)
    }
}
