/*
 * Exercises the signed-in app end to end. Each test creates users on the driver's backend, logs in
 * through the screens, taps through the dashboard, profile and loan sheets, and checks both the
 * text dump from show() and the backend's answers. Some steps act as another user straight over
 * HTTP with post, to set up loans or check PINs without the UI. Screens are awaited by polling
 * show() between waitIdle calls, because network-backed sheets can take more than one idle pass.
 */
package com.miverix.dashboard

import android.content.Intent
import android.provider.Settings
import app.loan.Accounts
import com.miverix.cashpally.AppUser
import driver.AppDriver
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard, home, notifications, KYC sheet, profile and account security from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private var app = AppDriver.start()

    @After
    fun stop() = app.stop()

    /** What another user does over the API with their own token. */
    private fun post(path: String, token: String, json: String): Int =
        OkHttpClient().newCall(
            Request.Builder().url(app.backend.url() + path).header("Authorization", "Bearer $token")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.code }

    /**
     * Builds the active user, then has the backend onboard them with the PIN 1234, which the PIN
     * tests later type as the current PIN.
     */
    private fun onboarded(phone: String, email: String): AppUser =
        AppUser(app, phone, email).also { app.backend.onboard(it.login.userDetails.id, 1234) }

    /** Logs in and waits out the log-in's loading sheet, which can outlast one idle wait. */
    private fun AppUser.enter(password: String = this.password, until: String = "Hello, ") {
        logIn(password)
        var waits = 0
        // The loop only counts while the text is missing, so it runs at most 40 idle waits. On
        // timeout it returns without failing, and the caller's own asserts report the problem.
        while (!app.show().contains(until) && waits++ < 40) app.waitIdle()
    }

    /**
     * Tests whose user was not onboarded dismiss the "Not yet" prompt before calling this. The
     * onboarded ones come here straight after entering.
     */
    private fun openProfile() {
        app.tap("dashboard_profile")
    }

    @Test
    fun aPendingUserIsAskedToVerifyTheEmailAndCanResendTheLink() {
        // The ANDROID_ID is set by hand here because this user is made with signUp directly, not
        // through AppUser.
        Settings.Secure.putString(app.activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // signUp leaves the e-mail unverified, so the log-in below lands on the dashboard with the
        // verify prompt.
        runBlocking { Accounts(app.backend).signUp("08031120001", "ngozi@example.com") }
        // The first mailed code is kept so the test can prove that Resend mails a different one.
        val firstCode = app.mail("ngozi@example.com")
        // These are the same steps as AppUser.logIn, written out because this test has no AppUser.
        app.tap("btn_continue")
        app.tap("btn_login")
        app.type("mat_email", "ngozi@example.com")
        app.type("mat_password", "secret-pass")
        app.tap("Log in")
        var waits = 0
        // Polls for the verify prompt instead of the greeting, up to 40 idle waits.
        while (!app.show().contains("Verify your email") && waits++ < 40) app.waitIdle()
        assertEquals("dashboard_fragment", app.destination())
        assertTrue(app.show().contains("Verify your email"))
        app.tap("Resend")
        assertTrue(app.show().contains("A verification link has been sent to your email address"))
        assertNotEquals(firstCode, app.mail("ngozi@example.com"))
    }

    @Test
    fun theHomeShowsTheNameCashAndCreditLimitFromTheBackend() {
        val user = onboarded("08031120002", "tunde@example.com")
        app.backend.setMaxLoan(user.login.userDetails.id, 80000.0, 30000)
        // A cash loan of 30,000 was paid into the wallet: it is the cash, and the credit left is 50,000.
        app.backend.approvedLoan(user.login.userDetails.id, 30000.0, 30)
        // Waits for the credit figure itself rather than the greeting, so the asserts read a
        // screen where the balances have already arrived.
        user.enter(until = "₦50,000")
        val screen = app.show()
        // Each assert passes the dump as its message so that a failure prints the screen. The dump
        // shows views as #id "text".
        assertTrue(screen, screen.contains("#username \"Hello, Ada\""))
        assertTrue(screen, screen.contains("#credit_balance \"₦50,000\""))
        assertTrue(screen, screen.contains("#cash_balance \"₦30,000\""))
    }

    @Test
    fun aNotificationFromTheBackendShowsInTheSheet() {
        // This user is the one asked to vouch. The borrower below is created directly and used
        // only through its token.
        val user = AppUser(app, "08031120003", "femi@example.com")
        val borrower = runBlocking { Accounts(app.backend).activeUser("08031120004", "kemi@example.com") }
        // The borrower first applies for a loan, then names this user as a pally by id and
        // username, and both calls must answer 200.
        assertEquals(200, post("api/loan/apply/now", borrower.token, """{"loan_amount":"5000","days":"14","description":"Rent"}"""))
        assertEquals(200, post("api/loan/add/pallies", borrower.token,
            """{"pallies_id":"${user.login.userDetails.id}","pallies_username":"${user.login.userDetails.username}"}"""))
        // Logging in only after the request means the notification already exists when the sheet
        // loads.
        user.enter(until = "Not yet")
        app.tap("Not yet")
        app.tap("btn_notification")
        assertTrue(app.show().contains("Ada Obi asked you to vouch for a loan of"))
    }

    @Test
    fun theKycSheetListsTheOpenStepsAndRefreshesTheUser() {
        // This user is not onboarded, so the dashboard offers "Proceed" into the KYC sheet.
        val user = AppUser(app, "08031120005", "musa@example.com")
        user.enter(until = "Proceed")
        app.tap("Proceed")
        val sheet = app.show()
        for (step in listOf("Take a selfie", "Upload a government ID", "Add a payout bank account")) {
            assertTrue(sheet, sheet.contains(step))
        }
        // isShown requires the view to be actually visible, not only present in the dump.
        assertTrue(app.find("btn_upload_selfie").isShown)
        assertTrue(app.find("btn_banking_auth").isShown)
        // The KYC checks pass on the backend; opening the sheet again reads the user afresh.
        app.backend.onboard(user.login.userDetails.id, 1234)
        // The sheet is closed and reopened so that it loads the user again.
        app.tap("btn_clear")
        app.tap("btn_onboard")
        // Keeps only the dump text before the first "[screen]" marker, so the views of the screen
        // behind the sheet don't count. If the marker is missing, substringBefore returns the
        // whole dump.
        val refreshed = app.show().substringBefore("[screen]")
        // The step titles stay listed, and only their action buttons go once the checks have
        // passed.
        assertTrue(refreshed, refreshed.contains("Take a selfie"))
        assertFalse(refreshed, refreshed.contains("btn_upload_selfie"))
        assertFalse(refreshed, refreshed.contains("btn_banking_auth"))
    }

    @Test
    fun profileLinksStartTheirIntents() {
        AppUser(app, "08031120006", "ada@example.com").enter(until = "Not yet")
        app.tap("Not yet")
        openProfile()
        assertTrue(app.show().contains("#profile_email \"ada@example.com\""))
        // Taps the target and returns the next intent the activity started. nextStartedActivity
        // takes it off Robolectric's queue, so each call sees only its own tap's intent, or null
        // if the tap started nothing.
        val started = { target: String -> app.tap(target); shadowOf(app.activity).nextStartedActivity }

        // Invite wraps an ACTION_SEND in a chooser, so the shared text sits in the inner intent
        // under EXTRA_INTENT.
        val share = started("btn_invite")
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://wallet.example", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("https://wallet.example", started("btn_about").dataString)
        // The mail intent's data is the bare mailto scheme, and the address travels in EXTRA_EMAIL
        // instead.
        val mail = started("btn_contact")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("support@helpdesk.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("https://wallet.example/terms-and-conditions", started("btn_t_and_c").dataString)
        assertEquals("https://wallet.example/faqs", started("btn_faq").dataString)
    }

    @Test
    fun afterAPasswordChangeOnlyTheNewPasswordLogsIn() {
        val user = AppUser(app, "08031120007", "bisi@example.com")
        user.enter(until = "Not yet")
        app.tap("Not yet")
        openProfile()
        app.tap("btn_password")
        app.type("mat_old_password", "secret-pass")
        app.type("mat_password", "New-pass1!")
        app.type("mat_confirm_password", "New-pass1!")
        // Continue saves the change, then the test logs out and confirms, which leads back to the
        // log-in screen.
        app.tap("btn_continue")
        app.tap("btn_logout")
        app.tap("Yes")
        assertEquals("login_fragment", app.destination())
        // The app is already on log-in, so logIn skips the intro taps. This waits for the error
        // text rather than the greeting.
        user.enter("secret-pass", until = "Incorrect email or password")
        assertEquals("login_fragment", app.destination())
        assertTrue(app.show().contains("Incorrect email or password"))
        // With the default target, this waits for the greeting that shows a successful log-in.
        user.enter("New-pass1!")
        assertEquals("dashboard_fragment", app.destination())
    }

    @Test
    fun thePasswordSheetRefusesEmptyAndMismatchedFields() {
        AppUser(app, "08031120008", "uche@example.com").enter(until = "Not yet")
        app.tap("Not yet")
        openProfile()
        app.tap("btn_password")
        // Tapping continue on the empty form must show the required-field error.
        app.tap("btn_continue")
        assertTrue(app.show().contains("This is required"))
        app.type("mat_old_password", "secret-pass")
        app.type("mat_password", "New-pass1!")
        // New and confirm differ only in their last character, so this exercises the match rule on
        // its own.
        app.type("mat_confirm_password", "New-pass2!")
        app.tap("btn_continue")
        assertTrue(app.show().contains("Your new password doesn't match"))
    }

    @Test
    fun aPinChangeNeedsTheOldPinAndTheBackendThenTakesOnlyTheNewOne() {
        val user = onboarded("08031120009", "yemi@example.com")
        user.enter()
        openProfile()
        app.tap("btn_tran_pin")
        // The PIN set by onboarded is 1234, so 4321 as the old PIN must be refused.
        app.type("et_old_pin", "4321")
        app.type("et_pin", "5678")
        app.type("et_pin_confirm", "5678")
        app.tap("btn_continue")
        assertTrue(app.show().contains("Current pin is not valid"))
        // Only the old PIN is retyped, and the new-PIN fields are expected to keep 5678 from the
        // first try.
        app.type("et_old_pin", "1234")
        app.tap("btn_continue")
        val id = user.login.userDetails.id
        // check-pin is called with an empty token, so the header is just "Bearer ". An answer of
        // 200 for the new PIN and 401 for the old one shows the change reached the backend.
        assertEquals(200, post("api/auth/check-pin", "", """{"user_id":"$id","pin":"5678"}"""))
        assertEquals(401, post("api/auth/check-pin", "", """{"user_id":"$id","pin":"1234"}"""))
    }

    /** The PIN sheet before a loan request: the old PIN is refused and sends nothing, the new one lets the request go on. */
    @Test
    fun afterAPinChangeThePinSheetTakesOnlyTheNewPin() {
        val user = onboarded("08031120010", "seyi@example.com")
        val id = user.login.userDetails.id
        // Opens a ticket as this user over HTTP to get a receipt number to search for. The body is
        // read here because post returns only the status.
        val tickets = OkHttpClient().newCall(
            Request.Builder().url(app.backend.url() + "api/loan/open-ticket").header("Authorization", "Bearer ${user.login.token}")
                .post("""{"user_id":"$id"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }
        // Takes the first receipt_no string value from the JSON. If there is none, find gives null
        // and !! fails the test.
        val receipt = Regex("\"receipt_no\":\"([^\"]+)\"").find(tickets)!!.groupValues[1]
        user.enter(until = "₦50,000")
        openProfile()
        app.tap("btn_tran_pin")
        app.type("et_old_pin", "1234")
        app.type("et_pin", "5678")
        app.type("et_pin_confirm", "5678")
        app.tap("btn_continue")
        // This is the loan-request path: find the invoice by receipt, accept it, pick a due date,
        // then confirm, which opens the PIN sheet.
        app.tap("dashboard_loans")
        app.tap("btn_request")
        app.type("mat_search", receipt)
        app.tap("btn_search")
        app.tap("btn_proceed")
        app.tap("btn_yes")
        app.tap("mat_due_date")
        // Switches the date picker to text input so that a date can be typed.
        app.tap("mtrl_picker_header_toggle")
        // The date is three weeks ahead, written with a single-digit month and day and a two-digit
        // year.
        app.type("mtrl_picker_text_input_date", java.time.LocalDate.now().plusDays(21)
            .format(java.time.format.DateTimeFormatter.ofPattern("M/d/yy")))
        app.tap("confirm_button")
        app.tap("btn_yes")
        app.tap("btn_proceed")
        // Types one digit into each field from code1 onward. No tap follows, so filling the last
        // field is what submits the sheet.
        val pinSheet = { pin: String -> pin.forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) } }
        pinSheet("1234")
        // The old PIN was refused, so the sheet is still showing.
        assertTrue(app.show().contains("Confirm with your PIN"))
        pinSheet("5678")
        var waits = 0
        // Polls until the PIN sheet closes, up to 40 idle waits.
        while (app.show().contains("Confirm with your PIN") && waits++ < 40) app.waitIdle()
        // The request went through: the backend refuses a second loan while this one is open.
        assertEquals(402, post("api/loan/apply/now", user.login.token, """{"loan_amount":"1000","days":"7"}"""))
    }
}
