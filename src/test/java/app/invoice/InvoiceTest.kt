/*
 * Drives the app through the merchant-invoice screens from the home card: reading the newest
 * invoice, looking one up by receipt number and financing it with a loan, and refusing an unknown
 * number. Each test calls openMyInvoices first. It onboards a user on the app's backend, captures
 * that user's receipt numbers in sorted order and then logs in through the UI, so later steps can
 * compare on-screen numbers with those receipts.
 */
package app.invoice

import android.widget.TextView
import com.miverix.cashpally.AppUser
import driver.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The invoices merchants issued to the user (three new ones each), from home. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTest {
    private var app = AppDriver.start()
    private lateinit var receipts: List<String>

    @After
    fun stop() = app.stop()

    private fun text(id: String) = (app.find(id) as TextView).text.toString()

    private fun openMyInvoices() {
        val user = AppUser(app, "08032220002", "femi@example.com")
        app.backend.onboard(user.login.userDetails.id, 1234)
        // Read before logging in and sorted; the tests treat the last entry as the newest invoice,
        // which relies on sorted receipt numbers following issue order.
        receipts = app.backend.receiptNumbers(user.login.userDetails.id).sorted()
        user.logIn()
        app.tap("card_invoice")
    }

    @Test
    fun myInvoicesShowTheNewestOpenInvoice() {
        openMyInvoices()
        assertTrue(text("invoice_desc").startsWith("An invoice was created for you by "))
        app.tap("View invoice")
        assertEquals("#" + receipts.last(), text("invoice_no"))
        assertEquals("Ada Obi", text("borrower_name"))
    }

    @Test
    fun anInvoiceLookedUpByItsNumberIsFinancedWithALoan() {
        openMyInvoices()
        app.tap("View invoice")
        app.type("mat_search", receipts.first())
        app.tap("btn_search")
        assertEquals("#" + receipts.first(), text("invoice_no"))
        val total = text("mat_total")
        val item = text("order_name")
        app.tap("Proceed")
        app.tap("Proceed")
        assertEquals("₦$total", text("mat_loan_amount"))
        app.tap("mat_due_date")
        app.tap("mtrl_picker_header_toggle")
        val due = LocalDate.now().plusDays(14)
        // The picker is switched to text input and given the due date fourteen days ahead in
        // M/d/yy form: month and day without padding, two-digit year.
        app.type("mtrl_picker_text_input_date", due.format(DateTimeFormatter.ofPattern("M/d/yy")))
        app.tap("OK")
        app.tap("Proceed")
        // After this step the PIN is typed one digit per box, code1 to code4, and must match the
        // 1234 set when the user was onboarded.
        app.tap("btn_proceed")
        "1234".forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) }
        assertEquals("dashboard_fragment", app.destination())
        assertEquals("₦$total", text("loan_request_amount"))
        assertEquals("pending", text("loan_request_status"))
        // The loan reason starts with the item name read from the invoice, followed by its
        // quantity.
        assertTrue(text("loan_request_reason").startsWith("$item x1"))
    }

    @Test
    fun anUnknownReceiptNumberIsRefused() {
        openMyInvoices()
        app.tap("View invoice")
        app.type("mat_search", "RCP999999")
        app.tap("btn_search")
        assertEquals("Error", text("dialog_title"))
        assertEquals("The invoice no you entered is invalid", text("dialog_content"))
    }
}
