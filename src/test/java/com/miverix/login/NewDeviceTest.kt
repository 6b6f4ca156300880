/*
 * Drives the app under Robolectric through the screens a known user meets when logging in from a
 * device id the account does not hold, and checks where each branch ends. JUnit builds a new
 * instance per test, so every test gets its own AppDriver, and stop releases it afterwards.
 * userOnAnotherPhone must run first: it gives the account PIN 1234 on the backend, sets ANDROID_ID
 * to "device-2", logs in and dismisses the "New Device" alert. phoneAndCode then carries the flow
 * to the PIN screen, and until paces each step that waits on the backend.
 */
package com.miverix.login

import android.provider.Settings
import com.miverix.cashpally.AppUser
import com.miverix.domain.utils.Result
import driver.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user who signed up on another phone verifies this one (phone, texted code, PIN). */
@RunWith(RobolectricTestRunner::class)
class NewDeviceTest {
    private var app = AppDriver.start()

    @After
    fun stop() = app.stop()

    /** Waits while a backend call is out (the loading sheet stays still meanwhile). */
    private fun until(what: () -> Boolean) {
        // Polls at most 40 times, idling the app between checks. If the condition never holds it
        // returns without failing, so a timeout shows up as a later assertion failing rather than
        // here.
        for (i in 0 until 40) {
            if (what()) return
            app.waitIdle()
        }
    }

    /** A user who signed up on device-1 and made a PIN there logs in on this phone, device-2. */
    private fun userOnAnotherPhone(phone: String, email: String): AppUser {
        val user = AppUser(app, phone, email)
        // 1234 is the PIN the first test types to pass check-pin; the wrong-PIN test types 9999
        // against it.
        app.backend.onboard(user.login.userDetails.id, 1234)
        // Set after the account exists and before logIn, so the log-in carries "device-2". That is
        // not the id the account holds, and the backend's login refuses it as a new device.
        Settings.Secure.putString(app.activity.contentResolver, Settings.Secure.ANDROID_ID, "device-2")
        user.logIn()
        until { app.show().contains("New Device") }
        app.tap("btn_okay")
        return user
    }

    private fun phoneAndCode(phone: String) {
        // Drops the leading 0, so "08031110031" is typed as "8031110031", the same form the
        // sign-up test types by hand.
        app.type("mat_phone", phone.substring(1))
        app.tap("btn_continue")
        until { app.show().contains("#count_down") } // Firebase has texted its code
        // Types the texted code one digit per box, code1 upward; the PIN screen reuses the same
        // box ids.
        app.sms(phone).forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) }
        app.tap("btn_continue")
        until { app.destination() == "enterPinFragment" }
    }

    /** Phone, texted code and PIN in a row, then the same log-in reaches the dashboard. */
    @Test
    fun aNewPhoneIsVerifiedByCodeAndPinThenLogsIn() {
        val user = userOnAnotherPhone("08031110031", "gbenga@example.com")
        assertEquals("registerPhoneFragment", app.destination())
        phoneAndCode(user.phone)
        "1234".forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) }
        until { app.show().contains("Phone verified successfully") }
        app.tap("btn_okay")
        assertEquals("login_fragment", app.destination())
        // The same credentials now pass, because verify-device has stored this phone's id on the
        // account.
        user.logIn()
        until { app.destination() == "dashboard_fragment" }
        assertEquals("dashboard_fragment", app.destination())
    }

    /** check-pin refuses a wrong PIN with the backend's message; the device is not added. */
    @Test
    fun aWrongPinIsRefused() {
        val user = userOnAnotherPhone("08031110032", "kemi@example.com")
        phoneAndCode(user.phone)
        "9999".forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) }
        until { app.show().contains("The pin is incorrect.") }
        assertEquals("enterPinFragment", app.destination())
        assertTrue(app.show(), app.show().contains("The pin is incorrect."))
        // A direct backend log-in as "device-2" still fails, which shows the device was never
        // added after the refused PIN.
        assertTrue(runBlocking { user.accounts.logIn(user.email, user.password, "device-2") } is Result.Failed)
    }

    /** resend-code2 knows no account for the phone; the user is sent to sign-up. */
    @Test
    fun aPhoneWithoutAccountIsSentToSignUp() {
        userOnAnotherPhone("08031110033", "tunde@example.com")
        app.type("mat_phone", "8039990000")
        app.tap("btn_continue")
        until { app.show().contains("not attached to a user") }
        // The alert shows over the phone screen; only its okay moves on to sign-up's
        // phoneFragment.
        assertEquals("registerPhoneFragment", app.destination())
        app.tap("btn_okay")
        assertEquals("phoneFragment", app.destination())
    }
}
