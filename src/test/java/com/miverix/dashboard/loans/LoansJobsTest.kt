/*
 * Walks the loans tab from log-in through a loan request, vouch requests, cancellation, paged
 * history, repayments and due-date extension, checking view texts and toasts. borrower creates and
 * onboards a user, lets a test prepare the backend before log-in, then opens the loans tab;
 * requestLoan repeats the request flow for tests that need a pending loan. Every action goes
 * through local wrappers that call settle afterwards, which waits while the loading animation is
 * visible, so assertions read the screen after the backend has answered. payByLink pays toward the
 * current loan through the backend's pay route, without going through the app.
 */
package com.miverix.dashboard.loans

import com.google.gson.JsonParser
import com.miverix.cashpally.AppUser
import driver.AppDriver
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** From the app's start: the loans tab, a loan request, pallies, history, extension. */
@RunWith(RobolectricTestRunner::class)
class LoansJobsTest {
    /**
     * Each test gets its own app and backend, and stop ends both after the test.
     */
    private var app = AppDriver.start()
    /**
     * Dates are taken in UTC, and every due date is typed and expected as an offset from this day.
     */
    private val today = LocalDate.now(ZoneOffset.UTC)

    @After
    fun stop() = app.stop()

    /** An onboarded user (PIN 1234); [before] sets up what the backend holds, then the log-in. */
    private fun borrower(before: (AppUser) -> Unit = {}): AppUser {
        // The fixed phone number and e-mail can be reused in every test because each test starts a
        // fresh backend.
        val user = AppUser(app, "08031110101", "ada@example.com")
        app.backend.onboard(user.login.userDetails.id, 1234)
        // before runs after onboarding and before log-in, so any loans or limits it sets up are
        // already there when the app first loads the user.
        before(user)
        user.logIn()
        settle()
        tap("dashboard_loans")
        return user
    }

    /** Waits while the loading sheet shows: a slow answer keeps the screen still for a while. */
    private fun settle() {
        // Checks at most 100 times and returns as soon as the animation view is gone from the
        // screen dump.
        for (i in 0 until 100) {
            if (!app.show().contains("LottieAnimationView #animationView")) return
            app.waitIdle()
        }
    }

    /**
     * Wrappers over AppDriver that add settle, so every step waits out the loading sheet before
     * the next one.
     */
    private fun tap(target: String) = app.tap(target).also { settle() }
    private fun type(target: String, text: String) = app.type(target, text).also { settle() }
    private fun back() = app.back().also { settle() }
    private fun scroll(target: String) = app.scroll(target).also { settle() }

    /**
     * Throws ClassCastException if the matched view is not a TextView; find itself throws if
     * nothing matches.
     */
    private fun text(id: String) = (app.find(id) as android.widget.TextView).text.toString()

    /** The date picker's typed form (its keyboard mode), then OK. */
    private fun pickDate(field: String, date: LocalDate) {
        // Switches the Material date picker to text entry and types month/day/two-digit year in US
        // form, so month 3, day 5 is typed as 3/5 followed by the year.
        tap(field)
        tap("mtrl_picker_header_toggle")
        type("mtrl_picker_text_input_date", date.format(DateTimeFormatter.ofPattern("M/d/yy", Locale.US)))
        tap("confirm_button")
    }

    /** From the empty loans tab: the first invoice a merchant issued, due in two weeks, up to the PIN. */
    private fun requestLoan(user: AppUser, pin: String = "1234") {
        tap("btn_request")
        // Searches for the first receipt number the backend holds for this user.
        type("mat_search", app.backend.receiptNumbers(user.login.userDetails.id)[0])
        tap("btn_search")
        tap("btn_proceed")
        tap("btn_yes")
        pickDate("mat_due_date", today.plusDays(14))
        tap("btn_yes")
        tap("btn_proceed")
        // Each PIN digit goes into its own field, code1 to code4, and filling the last one submits
        // the request.
        pin.forEachIndexed { i, digit -> type("code${i + 1}", digit.toString()) }
    }

    /** Someone with the loan's payment link pays toward it (the whole rest when amount is null). */
    private fun payByLink(user: AppUser, amount: Double?) {
        val client = OkHttpClient()
        // Reads the current loan with the user's token to get its id and the amount still owed.
        val current = client.newCall(Request.Builder().url(app.backend.url() + "api/loan/check/existing")
            .header("Authorization", "Bearer " + user.login.token).build()).execute().body!!.string()
        val loan = JsonParser.parseString(current).asJsonObject["data"].asJsonObject["loan_details"].asJsonObject
        // When amount is null the payment is the loan's whole current_amount.
        val body = """{"amount": ${amount ?: loan["current_amount"].asDouble}, "full_name": "Uncle Tunde"}""".toRequestBody()
        // The pay route is posted without a token, as someone holding the link would post it.
        client.newCall(Request.Builder().url(app.backend.url() + "pay/" + loan["id"].asString).post(body).build())
            .execute().use { check(it.isSuccessful) }
    }

    @Test
    fun aLoanRequestedFromTheLoansTabThroughRateConfirmAndPinIsTheCurrentLoan() {
        val user = borrower()
        assertEquals("You have no loan", text("textview"))
        tap("btn_request")
        type("mat_search", app.backend.receiptNumbers(user.login.userDetails.id)[0])
        tap("btn_search")
        // The invoice total is read as shown, then expected with a ₦ prefix on the loan amount,
        // status and details screens.
        val total = text("mat_total")
        tap("btn_proceed")
        tap("btn_yes")
        assertEquals("₦$total", text("mat_loan_amount"))
        val rate = text("mat_weekly_rental")
        pickDate("mat_due_date", today.plusDays(14))
        tap("btn_yes")
        // The weekly figure shown before the date was picked is expected as the interest, without
        // its ₦ prefix.
        assertEquals(rate.removePrefix("₦"), text("mat_loan_interest"))
        tap("btn_proceed")
        "1234".forEachIndexed { i, digit -> type("code${i + 1}", digit.toString()) }
        assertEquals("pending", text("loan_request_status"))
        assertEquals("₦$total", text("loan_request_amount"))
        tap("btn_loan_details")
        assertEquals("₦$total", text("label_two"))
        assertTrue(text("label_three").startsWith("₦"))
    }

    @Test
    fun aPalliFoundBySearchIsAskedAndListedAmongTheLoansVouchRequests() {
        // The palli is created before the borrower but never logs in; only its username is used
        // for the search.
        val palli = AppUser(app, "08031110102", "tunde@example.com")
        val user = borrower()
        requestLoan(user)
        tap("btn_add_vouchers")
        assertEquals("No vouch requests yet", text("lay_no_item"))
        tap("btn_send_request")
        type("mat_search", palli.login.userDetails.username)
        tap("btn_search")
        assertEquals(palli.login.userDetails.username, text("profile_email"))
        tap("btn_request")
        // After the request is sent, the button's own text reads sent.
        assertEquals("sent", text("btn_request"))
        tap("Done")
        tap("btn_add_vouchers")
        // The vouch list shows the palli's e-mail in profile_email, while the search result showed
        // the username there.
        assertEquals("tunde@example.com", text("profile_email"))
        assertEquals("pending", text("request_status"))
    }

    @Test
    fun aPalliSearchNeedsAWordAndWithoutMatchFindsNobody() {
        val user = borrower()
        requestLoan(user)
        tap("btn_add_vouchers")
        tap("btn_send_request")
        // A search with an empty box is refused with a toast.
        tap("btn_search")
        assertEquals("Search box cannot be is empty", ShadowToast.getTextOfLatestToast())
        type("mat_search", "nobody-here")
        tap("btn_search")
        assertEquals("No pally found", text("search_status"))
        assertFalse(app.show().contains("#profile_email"))
    }

    @Test
    fun cancellingThePendingLoanLeavesTheEmptyState() {
        val user = borrower()
        requestLoan(user)
        tap("btn_cancel_loan")
        tap("Yes")
        assertEquals("You have no loan", text("textview"))
        tap("History")
        assertEquals("cancelled", text("loan_request_status"))
    }

    @Test
    fun historyListsPastLoansOverMoreThanOnePage() {
        borrower { user ->
            for (i in 1..12) {
                app.backend.approvedLoan(user.login.userDetails.id, 1000.0 + i, 7)
                payByLink(user, null)
            }
        }
        tap("History")
        assertEquals("₦1,012", text("loan_request_amount"))
        scroll("loan_list_history")
        assertTrue(app.show().contains("\"₦1,001\""))
    }

    @Test
    fun aPastLoansRepaymentsListOverMoreThanOnePage() {
        borrower { user ->
            app.backend.approvedLoan(user.login.userDetails.id, 8000.0, 14)
            // Twelve part payments of 100 to 111 (1,266 in all), then the remaining 6,734; 111
            // shows without scrolling and 100 only after scrolling.
            for (i in 0..11) payByLink(user, 100.0 + i)
            payByLink(user, null)
        }
        tap("History")
        // The history entry is tapped by its amount text.
        tap("₦8,000")
        assertEquals("Loan activity", text("activity_title"))
        assertTrue(app.show().contains("Uncle Tunde successfully paid ₦111"))
        scroll("loan_activity_list")
        assertTrue(app.show().contains("Uncle Tunde successfully paid ₦100"))
        // Turned, the sheet is built again and still lists the loan's repayments.
        app.rotate()
        // The text ends in ₦10, so any payment line from ₦100 to ₦109 satisfies it.
        assertTrue(app.show().contains("Uncle Tunde successfully paid ₦10"))
    }

    @Test
    fun extendingTheApprovedLoanMovesItsDueDate() {
        borrower { user -> app.backend.approvedLoan(user.login.userDetails.id, 8000.0, 14) }
        // 28 days ahead lies past the loan's due date, which is 14 days ahead.
        val later = today.plusDays(28)
        tap("btn_extend")
        pickDate("mat_new_due_date", later)
        tap("btn_yes")
        tap("Okay")
        // The due text uses the day, the full English month name and the year.
        assertEquals("Due on: " + later.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH)), text("loan_request_due"))
    }

    @Test
    fun anExtensionMustEndAfterTheCurrentDueDate() {
        borrower { user -> app.backend.approvedLoan(user.login.userDetails.id, 8000.0, 14) }
        tap("btn_extend")
        // Seven days ahead is before the 14-day due date, so the extension is refused.
        pickDate("mat_new_due_date", today.plusDays(7))
        tap("btn_yes")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The new due date must be after"))
        back()
        // After going back, the due date is still the original one, 14 days ahead.
        assertEquals("Due on: " + today.plusDays(14).format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH)), text("loan_request_due"))
    }

    @Test
    fun aCreditLimitBelowTheFloorStopsTheRequestAtTheInvoice() {
        // The limit is set before log-in; the request then stops after the invoice with the
        // below-10,000 message, and the loan form is never shown.
        val user = borrower { app.backend.setMaxLoan(it.login.userDetails.id, 5000.0, 5000) }
        tap("btn_request")
        type("mat_search", app.backend.receiptNumbers(user.login.userDetails.id)[0])
        tap("btn_search")
        tap("btn_proceed")
        assertTrue(app.show().contains("Your spending limit is below N10,000."))
        assertFalse(app.show().contains("#prepare_loan_content"))
    }

    @Test
    fun aUserWhoHasNotOnboardedIsSentToTheOnboardingSteps() {
        // This user skips borrower, so they are never onboarded; Not yet dismisses the first
        // prompt before the loans tab is reached.
        AppUser(app, "08031110103", "new@example.com").logIn()
        settle()
        tap("Not yet")
        tap("dashboard_loans")
        assertTrue(app.show().contains("Finish these steps before you request a loan"))
    }
}
