/*
 * Drives the authentication screens through the UI. It covers sign-up from the intro via phone,
 * SMS code, profile, email and PIN to the dashboard; form validation; log-in with right and wrong
 * passwords; forgot password; and enabling, then using, fingerprint log-in after a restart.
 * Backend calls finish asynchronously, so steps that wait on the network go through until. The
 * assertions come after it because until returns quietly on timeout. restart() returns a new
 * driver that must be reassigned to app, which is why app is a var.
 */
package com.miverix.auth

import app.loan.Accounts
import com.miverix.cashpally.AppUser
import driver.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up from the intro, log-in, fingerprint, forgot password, with the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private var app = AppDriver.start()

    @After
    fun stop() = app.stop()

    /** Waits while a backend call is out (the loading sheet stays still meanwhile). */
    private fun until(what: () -> Boolean) {
        // Up to 40 rounds of letting the app go idle; on timeout it simply returns and leaves the
        // next assertion to fail.
        for (i in 0 until 40) {
            if (what()) return
            app.waitIdle()
        }
    }

    private fun phoneAndCode(phone: String, code: (String) -> String = { it }) {
        app.tap("btn_continue")
        app.tap("btn_sign_up")
        // The number is typed without its leading zero.
        app.type("mat_phone", phone.substring(1))
        app.tap("btn_accept_terms")
        app.tap("btn_read_pp")
        app.tap("btn_continue")
        until { app.destination() == "codeFragment" }
        // The code is read from the SMS the backend sent to this phone, optionally altered, then
        // typed one digit per box: code1, code2 and so on.
        code(app.sms(phone)).forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) }
        app.tap("btn_continue")
        // Waits to leave the code screen; when the code is refused, this runs all 40 rounds and
        // the screen stays put.
        until { app.destination() != "codeFragment" }
    }

    @Test
    fun aNewUserSignsUpFromTheIntroToTheDashboard() {
        phoneAndCode("08031234567")
        assertEquals("profileFragment", app.destination())
        app.type("mat_firstname", "Ada")
        app.type("mat_lastname", "Obi")
        app.type("mat_address", "1 Marina Road")
        app.choose("mat_state", "Lagos")
        app.choose("mat_lga", "Ikeja")
        app.tap("mat_dob")
        // The date picker is confirmed with the date it already shows.
        app.tap("confirm_button")
        app.choose("mat_gender", "Female")
        app.tap("btn_continue")
        app.tap("btn_yes")
        assertEquals("emailFragment", app.destination())
        app.type("mat_email", "ada@example.com")
        app.type("mat_password", "Secret123!")
        app.type("mat_confirm_password", "Secret123!")
        app.tap("btn_continue")
        app.tap("btn_yes")
        until { app.destination() == "pinFragment" }
        assertEquals("pinFragment", app.destination())
        app.type("et_pin", "1234")
        app.type("et_pin_confirm", "1234")
        app.tap("btn_continue")
        until { app.destination() == "dashboard_fragment" }
        assertEquals("dashboard_fragment", app.destination())
        // The password's key from sign-up leaves the fingerprint its own key on this phone.
        app = app.restart()
        app.tap("btn_fingerprint")
        app.type("mat_email", "ada@example.com")
        app.type("mat_password", "Secret123!")
        app.tap("btn_continue")
        // Waits until the screen dump shows the fingerprint prompt before touching the sensor.
        until { app.show().contains("Fingerprint") }
        app.finger()
    }

    @Test
    fun bothBoxesTickedWithNoNumberShowTheFormatMessage() {
        app.tap("btn_continue")
        app.tap("btn_sign_up")
        // The country code is cleared, so even with both boxes ticked the phone fails the format
        // check and the app stays on the phone screen.
        app.type("mat_country_code", "")
        app.tap("btn_accept_terms")
        app.tap("btn_read_pp")
        app.tap("btn_continue")
        assertEquals("phoneFragment", app.destination())
        // The screen dump is the assertion's message, so a failure prints what was shown.
        assertTrue(app.show(), app.show().contains("Invalid phone format, try again."))
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        // Replaces each digit d with 9 − d, so 1234 becomes 8765; no digit equals its own
        // complement, so every digit is wrong.
        phoneAndCode("08031234568") { code -> code.map { '0' + ('9' - it) }.joinToString("") }
        assertEquals("codeFragment", app.destination())
    }

    @Test
    fun anEmptyRequiredFieldShowsItsError() {
        phoneAndCode("08031234569")
        // Only the last name is filled, leaving the other required fields empty.
        app.type("mat_lastname", "Obi")
        app.tap("btn_continue")
        assertEquals("profileFragment", app.destination())
        // The error is found as an error="Required" attribute in the screen dump.
        assertTrue(app.show(), app.show().contains("error=\"Required\""))
    }

    @Test
    fun logInWithTheRightPasswordReachesTheDashboardAndAWrongOneShowsTheError() {
        val user = AppUser(app, "08031110021", "dayo@example.com")
        // A wrong password is tried first; the error must show while the app stays on the login
        // screen, and then the right password is entered on that same screen.
        user.logIn("not-the-password")
        until { app.show().contains("Incorrect email or password") }
        assertEquals("login_fragment", app.destination())
        assertTrue(app.show(), app.show().contains("Incorrect email or password"))
        user.logIn()
        until { app.destination() == "dashboard_fragment" }
        assertEquals("dashboard_fragment", app.destination())
    }

    @Test
    fun forgotPasswordMailsAResetCode() {
        // Built only for the account it leaves on the backend; the driver then goes through the UI
        // to the reset screen.
        AppUser(app, "08031110022", "ese@example.com")
        app.tap("btn_continue")
        app.tap("btn_login")
        app.tap("btn_reset_password")
        assertEquals("forgotPasswordFragment", app.destination())
        app.type("mat_email", "ese@example.com")
        app.tap("btn_continue")
        // app.mail gives null until the backend has sent something to that address.
        until { app.mail("ese@example.com") != null }
        assertTrue(app.mail("ese@example.com") != null)
    }

    @Test
    fun fingerprintLogInOnceEnabled() {
        val user = AppUser(app, "08031110023", "femi@example.com")
        user.logIn()
        until { app.destination() == "dashboard_fragment" }
        app = app.restart()
        // After a restart with a signed-in user, the app opens on the login screen.
        assertEquals("login_fragment", app.destination())
        app.tap("btn_fingerprint")
        app.type("mat_email", user.email)
        app.type("mat_password", user.password)
        app.tap("btn_continue")
        until { app.show().contains("Fingerprint") }
        app.finger()
        // Waits for the enabling dialogs to close before trying fingerprint log-in.
        until { app.dialogs().isEmpty() }
        app.tap("btn_fingerprint")
        // A failed read leaves the app on the login screen; the next finger() logs in without
        // another tap on the fingerprint button.
        app.nofinger()
        assertEquals("login_fragment", app.destination())
        app.finger()
        until { app.destination() == "dashboard_fragment" }
        assertEquals("dashboard_fragment", app.destination())
    }

    @Test
    fun anEightCharacterPasswordIsLongEnoughForTheFingerprint() {
        // Wraps the driver's own backend instead of starting another, so the account made here is
        // the one the app sees.
        val accounts = Accounts(app.backend)
        // Signs up through the dispatchers rather than the UI, with an eight-character password.
        runBlocking { accounts.signUp("08031110024", "gozie@example.com", "pass1234") }
        accounts.verifyEmail("gozie@example.com")
        app.tap("btn_continue")
        app.tap("btn_login")
        app.type("mat_email", "gozie@example.com")
        app.type("mat_password", "pass1234")
        app.tap("Log in")
        until { app.destination() == "dashboard_fragment" }
        app = app.restart()
        app.tap("btn_fingerprint")
        app.type("mat_email", "gozie@example.com")
        app.type("mat_password", "pass1234")
        app.tap("btn_continue")
        // No Required error means the eight-character password passed the fingerprint form.
        assertFalse(app.show(), app.show().contains("error=\"Required\""))
        app.finger()
    }
}
