package app.auth

import android.app.Activity
import android.os.Looper
import app.loan.Accounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneAuthTest {
    private val accounts = Accounts()

    /** The code screens' view models are PhoneAuth with a sign-in callback. */
    private class CodeScreen : PhoneAuth() {
        @Volatile
        var signedIn = false

        override fun onSignInSuccess() {
            signedIn = true
        }
    }

    @After
    fun stop() = accounts.stop()

    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theTextedCodeSignsInAndAWrongCodeIsRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = CodeScreen()
        val errors = Collections.synchronizedList(mutableListOf<String>())
        val effects = CoroutineScope(Dispatchers.Unconfined).launch {
            screen.container.sideEffectFlow.collect { if (it is AuthAction.ShowError) errors.add(it.message) }
        }

        screen.verifyPhone("+2348035550002", activity, "")
        val session = await { screen.container.stateFlow.value.code.ifEmpty { null } }
        val code = accounts.backend.lastSmsCode("+2348035550002")!!

        screen.setCode(if (code == "000000") "111111" else "000000", session)
        assertEquals("Unable to authenticate you. Please try again.", await { errors.firstOrNull() })
        assertTrue(!screen.signedIn)

        screen.setCode(code, session)
        assertTrue(await { screen.signedIn.takeIf { it } })
        effects.cancel()
    }
}
