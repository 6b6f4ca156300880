/*
 * Drives repayment of an approved loan through the UI: part-payment by card, a card amount beyond
 * Int range, the payment link opened and shared, the weekly fee paid from the wallet, and a card
 * payment larger than the debt being refused. openPayBack seeds the backend with an onboarded user
 * and the approved loan, then logs in. It checks the 11,075 owed on the loans tab and opens the
 * pay-back screen, and each test branches from there.
 */
package app.payback

import android.content.Intent
import com.miverix.cashpally.AppUser
import driver.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paying back an approved loan of 10,000 over two weeks (11,075 owed) from the loans tab. */
@RunWith(RobolectricTestRunner::class)
class PayBackTest {
    private var app = AppDriver.start()

    @After
    fun stop() = app.stop()

    /** A user whose palli has vouched: the loan is approved and its 10,000 is in the wallet. */
    private fun openPayBack() {
        val user = AppUser(app, "08032220001", "efe@example.com")
        app.backend.onboard(user.login.userDetails.id, 1234)
        // Seeded before logIn so the loans tab shows the loan on its first load.
        app.backend.approvedLoan(user.login.userDetails.id, 10000.0, 14)
        user.logIn()
        app.tap("Loans")
        assertEquals("₦11,075", text("loan_request_amount"))
        app.tap("btn_pay_now")
    }

    private fun text(id: String) = (app.find(id) as android.widget.TextView).text.toString()

    @Test
    fun partOfTheLoanPaidByCardLowersWhatIsOwed() {
        openPayBack()
        app.tap("Pay loan")
        app.tap("Pay by card")
        // The amount field starts at the full sum owed, without the currency sign.
        assertEquals("11,075", text("mat_amount_to_pay"))
        app.type("mat_amount_to_pay", "3000")
        app.tap("btn_pay")
        assertEquals("Are you sure you want to pay ₦3,000?", text("dialog_content"))
        app.tap("Yes")
        assertEquals("Payment Successful", text("dialog_title"))
        app.tap("Okay")
        // 11,075 − 3,000 = 8,075, shown on the loans tab once the success dialog closes.
        assertEquals("₦8,075", text("loan_request_amount"))
        assertEquals("You successfully paid ₦3,000", text("payment_desc"))
    }

    @Test
    fun aCardAmountBeyondTheIntRangeIsStillAskedAbout() {
        openPayBack()
        app.tap("Pay loan")
        app.tap("Pay by card")
        // 3,000,000,000 is above Int.MAX_VALUE (2,147,483,647), yet the confirmation must still
        // show the whole amount with grouping.
        app.type("mat_amount_to_pay", "3000000000")
        app.tap("btn_pay")
        assertEquals("Are you sure you want to pay ₦3,000,000,000?", text("dialog_content"))
    }

    @Test
    fun thePaymentLinkOpensAndIsSharedForSomeoneElseToPay() {
        openPayBack()
        app.tap("Pay loan")
        val link = text("payment_link")
        // The link is the backend's URL followed by a path for this loan.
        assertEquals(app.backend.url() + "pay/5001", link)
        app.tap("Open payment link")
        // nextStartedActivity hands out started intents one at a time in launch order, so the next
        // call sees the share chooser.
        val view = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(link, view.dataString)
        app.tap("Share link")
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; the untyped getter used here
        // is deprecated, hence the suppression.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Pay for Ada Obi", share.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun theWeeklyFeeIsPaidFromTheWalletTowardTheLoan() {
        openPayBack()
        app.tap("Pay weekly fee")
        // The weekly rate of what is owed: 11,075 * 5% * 1.075.
        assertEquals("₦595.28", text("mat_weekly_amount"))
        app.tap("btn_pay")
        app.tap("Yes")
        assertEquals("You have successfully paid your weekly rental fee.", text("dialog_content"))
        app.tap("Okay")
        app.tap("Home")
        app.tap("Loans")
        // 11,075 − 595.28 = 10,479.72; going home and back reloads the loans tab.
        assertEquals("₦10,479.72", text("loan_request_amount"))
        assertEquals("You successfully paid ₦595.28", text("payment_desc"))
    }

    @Test
    fun aCardPaymentAboveWhatIsOwedIsRefusedAndNothingIsPaid() {
        openPayBack()
        app.tap("Pay loan")
        app.tap("Pay by card")
        app.type("mat_amount_to_pay", "20000")
        app.tap("btn_pay")
        // The amount is refused only after the confirmation, and the message shows the owed sum
        // with two decimals.
        app.tap("Yes")
        assertEquals("Error", text("dialog_title"))
        assertEquals("The amount is more than the ₦11,075.00 owed.", text("dialog_content"))
        app.tap("Okay")
        // Closing the error leaves the card payment screen showing.
        assertTrue(app.show().contains("Pay by card"))
        // Three backs return to the loans tab, where the unchanged amount and empty history show
        // nothing was paid.
        app.back()
        app.back()
        app.back()
        assertEquals("₦11,075", text("loan_request_amount"))
        assertEquals("No repayments yet", text("no_history"))
    }
}
