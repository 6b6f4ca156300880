/*
 * Checks the Requests tab end to end through the AppDriver. Other users are made on the same
 * accounts; they apply for loans and ask "me" to vouch by calling device.loans directly with their
 * own tokens. "me" then logs in to the UI and answers. Results are checked on screen and by
 * reading back notifications, loan status and vouches through the same loan repository. device is
 * lazy and built from me.accounts, so each test reads me first to create that account before any
 * borrower.
 */
package com.miverix.dashboard.requests

import app.data.request.AddSolbenexRequest
import app.data.request.ApplyForLoanRequest
import app.data.request.CancelLoanRequest
import app.data.request.CurrentLoanRequest
import app.data.request.LoanVouchesRequest
import app.data.request.NotificationsRequest
import app.loan.Device
import app.loan2.ElvoLioResponse
import com.miverix.cashpally.AppUser
import com.miverix.domain.responseentities.auth.ResponseLogin
import com.miverix.domain.utils.Result
import driver.AppDriver
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Vouch requests from other users (and reading one), answered from the Requests tab. */
@RunWith(RobolectricTestRunner::class)
class VouchRequestsTest {
    private var app = AppDriver.start()
    /**
     * Lazy because it needs me's accounts.
     */
    private val device by lazy { Device(me.accounts) }
    private val me by lazy { AppUser(app, "08031110020", "ada@example.com") }

    @After
    fun stop() = app.stop()

    /** Another person, on their own phone: applies for a cash loan and asks me to vouch for it. */
    private fun borrowerAsksMe(phone: String, email: String, amount: String): ResponseLogin = runBlocking {
        // The borrower is made on the same accounts as me, so both sides share one backend.
        val borrower = me.accounts.activeUser(phone, email)
        // A cash loan of the given amount over 14 days, due 14 days from today. The assertion
        // fails the setup unless the apply succeeds.
        val apply = ApplyForLoanRequest(0, "0", amount, "14", LocalDate.now().plusDays(14).toString(), "Rent", "cash")
        assertEquals(Result.Success(true), device.loans.applyForLoan(apply, borrower.token).single())
        // Asks me by id and username; the reply is not checked.
        device.loans.addSolbenex(AddSolbenexRequest(me.login.userDetails.id, me.login.userDetails.username), borrower.token).single()
        borrower
    }

    private fun openRequests() {
        me.logIn()
        // Dismisses the post-login prompt before opening the Requests tab.
        app.tap("Not yet")
        app.tap("dashboard_requests")
    }

    @Test
    fun aRequestIsSeenTheLoanViewedAndVouchedAndTheBorrowersLoanShowsTheVoucher() {
        me
        val borrower = borrowerAsksMe("08031110021", "tunde@example.com", "8000")
        openRequests()
        assertTrue(app.show().contains("asked you to vouch for a loan of ₦8,000.00."))

        app.tap("View")
        // The dump puts the open sheet before the "[screen]" marker, so only the sheet's text is
        // checked.
        val sheet = app.show().substringBefore("[screen]")
        assertTrue(sheet, sheet.contains("tunde@example.com") && sheet.contains("08031110021") && sheet.contains("8,000"))
        app.tap("Vouch")
        assertTrue(app.show().contains("No vouch requests"))
        // The sheet thanks me only once it has read the request's notification.
        assertEquals("Vouch request accepted successfully", ShadowToast.getTextOfLatestToast())

        runBlocking {
            val unread = device.loans.notifications(NotificationsRequest(me.login.token), me.login.token)
            // An empty list shows that vouching marked the request's notification read.
            assertEquals(emptyList<Any>(), (unread as Result.Success).response.notifications)
            val loan = (device.loans.currentLoan(CurrentLoanRequest(borrower.token)).single() as Result.Success).response.loanDetails
            // One vouch is enough to move the borrower's loan to approved.
            assertEquals("approved", loan.status)
            val vouches = (device.loans.getLoanVouches(LoanVouchesRequest(loan.loanId), "1", borrower.token) as Result.Success<ElvoLioResponse>)
                .response.message.history
            // Exactly one vouch, with status vouched, and it belongs to me.
            assertEquals(listOf("vouched"), vouches.map { it.status })
            assertEquals("ada@example.com", vouches.single().voucherDetails.email)
        }
    }

    @Test
    fun aDeclinedRequestLeavesTheListAndTheHistoryListsBothAnswers() {
        me
        borrowerAsksMe("08031110022", "bisi@example.com", "6000")
        borrowerAsksMe("08031110023", "kemi@example.com", "9000")
        openRequests()
        assertTrue(app.show().contains("₦6,000.00") && app.show().contains("₦9,000.00"))

        // Decline the first request listed, vouch for the other.
        app.tap("View")
        // Which request is listed first is not fixed, so the declined amount is taken from the
        // borrower email in the opened sheet.
        val declined = if (app.show().substringBefore("[screen]").contains("kemi@example.com")) "₦9,000.00" else "₦6,000.00"
        app.tap("Decline")
        // The declined amount must leave the list.
        assertFalse(app.show(), app.show().contains(declined))
        // Exactly one request remains.
        assertEquals(1, Regex("asked you to vouch").findAll(app.show()).count())
        app.tap("View")
        app.tap("Vouch")
        assertTrue(app.show().contains("No vouch requests"))

        // The Accepted tab keeps both answers, one vouch_status row each.
        app.tap("Accepted")
        val history = app.show()
        assertTrue(history, history.contains("declined") && history.contains("vouched"))
        assertEquals(2, Regex("#vouch_status").findAll(history).count())
    }

    @Test
    fun aRequestWhoseLoanWasCancelledCannotBeVouchedFor() {
        me
        val borrower = borrowerAsksMe("08031110024", "femi@example.com", "7000")
        openRequests()
        app.tap("View")
        // The borrower cancels while the sheet is already open, so the following Vouch acts on a
        // loan that is no longer pending.
        runBlocking {
            val loan = (device.loans.currentLoan(CurrentLoanRequest(borrower.token)).single() as Result.Success).response.loanDetails
            device.loans.cancelLoan(CancelLoanRequest(loan.loanId, borrower.userDetails.id), borrower.token).single()
        }
        app.tap("Vouch")
        // The sheet shows the closed-request message instead of vouching.
        assertTrue(app.show(), app.show().contains("This vouch request is no longer open."))
    }
}
