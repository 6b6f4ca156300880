package app.loan

import com.miverix.domain.responseentities.auth.ResponseLogin
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import request.RequestCreatePin
import request.RequestRefreshUser
import request.RequestVerifyPin

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {
    private val accounts = Accounts()

    @After
    fun stop() = accounts.stop()

    /**
     * Builds a fresh Device on each call; every Device reads the same Robolectric application
     * context.
     */
    private fun repository(): AuthRepositoryImpl = Device(accounts).authRepo

    private suspend fun checkPin(userId: String, pin: Int) =
        flow<Result<Any?>>(AuthDataSourceExecute3(RequestVerifyPin(userId, pin), "")).single()

    @Test
    fun registerLogInCreateAndCheckAPin() = runBlocking {
        val registered = accounts.signUp("08031234567", "ada@example.com")
        val login = accounts.logIn("ada@example.com", "secret-pass")
        val user = ((login as Result.Success).response as ResponseLogin).userDetails
        assertEquals(registered.userDetails.id, user.id)

        // The auth dispatcher sends the Authorization header exactly as given, so the Bearer
        // prefix is added here.
        val created = AuthExecuteCoroutine3(RequestCreatePin(user.id, 1234, 1234), "Bearer ${registered.token}").execute().single()
        assertEquals(Result.Success(true), created)
        assertEquals(Result.Success(true), checkPin(user.id, 1234))
        // A wrong PIN comes back as Failed carrying the backend's message, not as Success(false).
        assertEquals(Result.Failed("The pin is incorrect."), checkPin(user.id, 4321))

        val refreshed = repository().refreshUser(RequestRefreshUser(registered.token)).single()
        assertEquals("ada@example.com", (refreshed as Result.Success<ResponseRegister.UserDetails>).response.email)
    }

    @Test
    fun wrongPasswordAndNewDeviceAreRefused() = runBlocking {
        accounts.signUp("08031234568", "bola@example.com")
        assertEquals(Result.Failed("Incorrect email or password"), accounts.logIn("bola@example.com", "wrong-pass"))
        // signUp registered the account on device-1, so even the right password is refused from
        // device-2.
        assertEquals(Result.Failed("Seems you are using a new device that is not recognized"),
            accounts.logIn("bola@example.com", "secret-pass", device = "device-2"))
    }
}
