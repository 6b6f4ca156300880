package app.loan

import app.auth.response.ResponsePhone
import app.remote.ApiHost
import backend.StandInBackend
import com.miverix.domain.responseentities.auth.ResponseLogin
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request
import request.RequestLogin
import request.RequestPhone
import request.RequestRegister
import repository.PhoneRequestCall

/** Test helper: the stand-in backend on this machine, and sign-up through the app's dispatchers. */
class Accounts(val backend: StandInBackend = StandInBackend.start()) {

    init {
        // Set at construction, before any dispatcher runs, so every request the app builds goes to
        // this backend.
        System.setProperty(ApiHost.PROPERTY, backend.url())
    }

    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    suspend fun signUp(phone: String, email: String, password: String = "secret-pass", device: String = "device-1"): ResponseRegister {
        // The phone request comes first because it returns the userId that registration needs; a
        // Failed result makes the casts throw ClassCastException.
        val phoneResult = flow<Result<Any>> { PhoneRequestCall(RequestPhone(phone), "").invoke(this) }.single()
        val userId = ((phoneResult as Result.Success).response as ResponsePhone).userId
        val register = RequestRegister("Ada", "Obi", email, password, password, "1990-01-01", "female", device, userId, "Lagos")
        return (flow(AuthExecuteContinuation3(register, "")).single() as Result.Success).response as ResponseRegister
    }

    /** What the user does in the mailbox: opens the verification link. */
    fun verifyEmail(email: String) {
        val code = backend.lastEmailCode(email)
        val url = "${backend.url()}api/email/verify?email=$email&code=$code"
        // check throws IllegalStateException on a non-2xx answer; use closes the response either
        // way.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { check(it.isSuccessful) }
    }

    suspend fun logIn(email: String, password: String, device: String = "device-1"): Result<Any> =
        flow<Result<Any>> { AuthDataSourceExecuteCoroutine(RequestLogin(email, password, device, "user", 8), "").invoke(this) }.single()

    suspend fun activeUser(phone: String, email: String): ResponseLogin {
        signUp(phone, email)
        verifyEmail(email)
        // Logs in with the default password that signUp registered, so this only works for users
        // created with that default.
        return (logIn(email, "secret-pass") as Result.Success).response as ResponseLogin
    }
}
