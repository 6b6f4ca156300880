/*
 * Starts the app under Robolectric and checks which destination the start screens lead to in three
 * cases: a first run, a restart with a saved session, and the idle timeout on the dashboard. Each
 * test gets its own driver, and @After stops it.
 */
package com.miverix.cashpally

import driver.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first screen, the intro, the session timeout. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * This is a var because a test may swap in the driver that restart returns, so that stop acts
     * on the running app.
     */
    private var app = AppDriver.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aFirstRunShowsTheIntroAndContinueReachesTheAuthScreen() {
        assertEquals("onboardingFragment", app.destination())
        app.tap("btn_continue")
        assertEquals("authsFragment", app.destination())
    }

    @Test
    fun aStoredSessionSendsTheSplashToLogIn() {
        AppUser(app, "08031110002", "bola@example.com").logIn()
        assertEquals("dashboard_fragment", app.destination())
        app = app.restart()
        assertEquals("login_fragment", app.destination())
    }

    @Test
    fun fifteenMinutesOnTheDashboardAskForMoreTimeAndNoReturnsToLogIn() {
        AppUser(app, "08031110003", "chi@example.com").logIn()
        app.tap("Not yet")
        // Advancing 14 and then 1 checks that the prompt appears only once fifteen minutes have
        // passed, not at fourteen.
        app.later(14)
        assertTrue(app.dialogs().isEmpty())
        app.later(1)
        assertTrue(app.show().contains("Do you still want more time?"))
        app.tap("btn_no")
        assertEquals("login_fragment", app.destination())
    }
}
