package com.miverix.auth

import com.miverix.cashpally.AppUser
import driver.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 3 to 8: sign-up from the intro and log-in, with the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    private var app = AppDriver.start()

    @After
    fun stop() = app.stop()

    /** Waits while a backend call is out (the loading sheet stays still meanwhile). */
    private fun until(what: () -> Boolean) {
        for (i in 0 until 40) {
            if (what()) return
            app.waitIdle()
        }
    }

    private fun phoneAndCode(phone: String, code: (String) -> String = { it }) {
        app.tap("btn_continue")
        app.tap("btn_sign_up")
        app.type("mat_phone", phone.substring(1))
        app.tap("btn_accept_terms")
        app.tap("btn_read_pp")
        app.tap("btn_continue")
        until { app.destination() == "codeFragment" }
        code(app.sms(phone)).forEachIndexed { i, digit -> app.type("code${i + 1}", digit.toString()) }
        app.tap("btn_continue")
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
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        phoneAndCode("08031234568") { code -> code.map { '0' + ('9' - it) }.joinToString("") }
        assertEquals("codeFragment", app.destination())
    }

    @Test
    fun anEmptyRequiredFieldShowsItsError() {
        phoneAndCode("08031234569")
        app.type("mat_lastname", "Obi")
        app.tap("btn_continue")
        assertEquals("profileFragment", app.destination())
        assertTrue(app.show(), app.show().contains("error=\"Required\""))
    }

    @Test
    fun logInWithTheRightPasswordReachesTheDashboardAndAWrongOneShowsTheError() {
        val user = AppUser(app, "08031110021", "dayo@example.com")
        user.logIn("not-the-password")
        until { app.show().contains("Invalid credentials") }
        assertEquals("login_fragment", app.destination())
        assertTrue(app.show(), app.show().contains("Invalid credentials"))
        app.back()
        user.logIn()
        until { app.destination() == "dashboard_fragment" }
        assertEquals("dashboard_fragment", app.destination())
    }
}
