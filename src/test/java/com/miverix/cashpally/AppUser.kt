/*
 * Creates an active user on the app driver's backend as soon as it is built, then drives the
 * screens to log that user in. The stored log-in response gives tests the user's id, username and
 * token without going through the UI.
 */
package com.miverix.cashpally

import app.loan.Accounts
import com.miverix.domain.responseentities.auth.ResponseLogin
import driver.AppDriver
import kotlinx.coroutines.runBlocking

/**
 * Test helper: a user of the stand-in backend with a verified e-mail, registered from this phone
 * (its ANDROID_ID), who logs in through the screens.
 */
class AppUser(val app: AppDriver, val phone: String, val email: String, val password: String = "secret-pass") {
    val accounts = Accounts(app.backend)
    val login: ResponseLogin

    init {
        // The phone stand-in gives the phone its ANDROID_ID (device-1), which the user registers from.
        login = runBlocking { accounts.activeUser(phone, email) }
    }

    /** From the intro or the log-in screen to the dashboard. */
    fun logIn(password: String = this.password) {
        // A first run opens on the intro, so two taps are needed to reach the log-in form. From
        // any other screen, such as log-in after a log-out, the fields are typed straight away.
        if (app.destination() == "onboardingFragment") {
            app.tap("btn_continue")
            app.tap("btn_login")
        }
        app.type("mat_email", email)
        app.type("mat_password", password)
        app.tap("Log in")
    }
}
