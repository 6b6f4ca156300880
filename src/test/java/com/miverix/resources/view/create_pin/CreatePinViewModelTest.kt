/*
 * Checks the create-PIN flow end to end. CreatePinViewModel runs createPin through Orbit against
 * the auth repository of a Device backed by Accounts, and the test reads the side effects it
 * emits. A user is signed up and put through resend-code and register first. The same PIN is then
 * submitted twice: the first submit must create it, and the second must bring back the backend's
 * refusal.
 */
package com.miverix.resources.view.create_pin

import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.VerifyTokenUseCase
import app.loan.Accounts
import app.loan.Device
import app.ui.pin.CreatePinEffect
import app.ui.pin.createPin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreatePinViewModelTest {
    private val accounts = Accounts()
    private val device = Device(accounts)
    private val authRepo = device.authRepo
    private val viewModel = CreatePinViewModel(VerifyTokenUseCase(authRepo), device.tokenAndUser)

    @After
    fun stop() = accounts.stop()

    /** What the sheet's submit does with two matching PINs; the effects it reacts to. */
    private fun submit(pin: String): CreatePinEffect {
        // Collection starts before the intent is sent, so the effect is caught. await takes the
        // first effect and the collector is then cancelled, so the next submit sees only its own
        // effect.
        val (effects, collecting) = device.collect(viewModel.container.sideEffectFlow)
        viewModel.intent { viewModel.createPin(this, pin) }
        return device.await { effects.firstOrNull() }.also { collecting.cancel() }
    }

    @Test
    fun theSignedUpUserCreatesAPinOnce() {
        val user = runBlocking { accounts.signUp("08035550103", "kemi@example.com") }
        runBlocking {
            ResendCodeUseCase(authRepo).resendCode(user.token)
            RegisterUseCase(authRepo).register(user.userDetails)
        }

        assertEquals(CreatePinEffect.PinCreated.INSTANCE, submit("4821"))
        assertEquals(false, viewModel.container.stateFlow.value.loading)
        // create-pin checks the PIN against its confirmation before it looks for an existing PIN.
        // Matching PINs therefore reach the 400, and its message comes back as the alert text.
        val again = submit("4821") as CreatePinEffect.ShowAlert
        assertEquals("You already have a transaction pin. Use change pin instead.", again.message)
    }
}
