/*
 * Drives the auth use cases and flow dispatchers against the Accounts test backend through several
 * steps. A phone lookup yields a user id, which is used to register; login then succeeds from the
 * registered device and is refused from another device, after which a code is resent.
 */
package app.auth.usecase

import app.loan.Device
import app.auth.response.ResponseNewOtp
import app.auth.response.ResponsePhone
import app.loan.Accounts
import app.loan.AuthExecuteContinuation3
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.NewOtpRequestCall
import repository.PhoneRequestCall
import request.RequestLogin
import request.RequestNewOtp
import request.RequestPhone
import request.RequestRegister

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthUseCasesTest {
    private val accounts = Accounts()
    /**
     * The repository comes from a Device built on the same Accounts, so every call here reaches
     * its backend.
     */
    private val authRepo = Device(accounts).authRepo

    @After
    fun stop() = accounts.stop()

    /**
     * Every login uses the same trailing fields, so only e-mail, password and device vary between
     * calls.
     */
    private fun login(email: String, password: String, device: String) =
        ReadUserUseCase(authRepo).invoke(RequestLogin(email, password, device, "user", 8))

    @Test
    fun phoneLookupRegisterLogInAndANewDevice() = runBlocking {
        // The phone screen and the e-mail screen hand these two dispatchers to flow { }.
        val phone = flow(PhoneRequestCall(RequestPhone("08035550000"), "", null)).single()
        val userId = ((phone as Result.Success).response as ResponsePhone).userId
        val register = RequestRegister("Ada", "Obi", "ada@example.com", "secret-pass", "secret-pass", "1990-01-01", "female", "device-1", userId, "Lagos")
        // single() throws unless the flow emits exactly one value, so each dispatcher here must
        // emit once.
        assertTrue(flow(AuthExecuteContinuation3(register, "", null)).single() is Result.Success)

        val loggedIn = login("ada@example.com", "secret-pass", "device-1").single()
        assertEquals(userId, (loggedIn as Result.Success).response.userDetails.id)

        // Another phone is refused as a new device; the new-device screen then has a code texted.
        val refused = login("ada@example.com", "secret-pass", "device-2").single()
        // Only the word "device" is checked in the failure text.
        assertTrue((refused as Result.Failed).throwable.contains("device"))
        val resent = flow(NewOtpRequestCall(RequestNewOtp("08035550000"), "", null)).single()
        assertTrue((resent as Result.Success).response is ResponseNewOtp)
        // The backend records the texted code, and it must be six digits.
        assertTrue(accounts.backend.lastSmsCode("08035550000")!!.matches(Regex("\\d{6}")))
    }

    @Test
    fun aWrongPasswordAndAnUnknownPhoneAreRefused() = runBlocking {
        // signUp creates the user directly on the backend, without going through the screens.
        accounts.signUp("08035550001", "bola@example.com")
        assertTrue(login("bola@example.com", "wrong-pass", "device-1").single() is Result.Failed)
        // A code requested for a number that no account holds must fail.
        val unknown = flow(NewOtpRequestCall(RequestNewOtp("08099999999"), "", null)).single()
        assertTrue(unknown is Result.Failed)
    }
}
