/*
 * Runs phone sign-in end to end under Robolectric against the Accounts test backend. It asks for a
 * code, reads the texted code from the backend, then tries a wrong code before the right one.
 */
package app.auth

import android.app.Activity
import app.loan.Accounts
import app.loan.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneAuthTest {
    private val accounts = Accounts()
    private val device = Device(accounts)

    /** The code screens' view models are PhoneAuth with a sign-in callback. */
    private class CodeScreen : PhoneAuth() {
        // Volatile makes a write from the sign-in path visible to the polling wait below.
        @Volatile
        var signedIn = false

        override fun onSignInSuccess() {
            signedIn = true
        }
    }

    /**
     * stop shuts the Accounts backend down after each test.
     */
    @After
    fun stop() = accounts.stop()

    @Test
    fun theTextedCodeSignsInAndAWrongCodeIsRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = CodeScreen()
        val (actions, effects) = device.collect(screen.container.sideEffectFlow)
        val errors = { synchronized(actions) { actions.filterIsInstance<AuthAction.ShowError>().map { it.message } } }

        screen.verifyPhone("+2348035550002", activity, "")
        // The state's code becomes non-empty once a session is issued, and await keeps polling
        // until its lambda returns non-null.
        val session = device.await { screen.container.stateFlow.value.code.ifEmpty { null } }
        val code = accounts.backend.lastSmsCode("+2348035550002")!!

        // The wrong code is any six digits that differ from the real one.
        screen.setCode(if (code == "000000") "111111" else "000000", session)
        assertEquals("Unable to authenticate you. Please try again.", device.await { errors().firstOrNull() })
        assertTrue(!screen.signedIn)

        screen.setCode(code, session)
        // takeIf turns false into null, so await waits until the callback has set signedIn.
        assertTrue(device.await { screen.signedIn.takeIf { it } })
        effects.cancel()
    }
}
