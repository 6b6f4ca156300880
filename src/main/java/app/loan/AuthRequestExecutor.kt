/*
 * Sends one authentication-related request to the lending API and emits its outcome into a flow.
 * AuthRequestExecutor is itself a suspending flow block. Invoking it with a collector builds a
 * fresh Retrofit client and picks the AuthApi call by the request's runtime type. It then turns
 * the HTTP response, or any thrown exception, into a single Result. A request type that matches no
 * branch produces no emission at all.
 */
package app.loan

import kotlin.coroutines.Continuation
import app.remote.ApiHost
import api.AuthApi
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import app.auth.response.ResponseCheckEmail
import retrofit2.Response as HttpResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import request.RequestAddNewPhone
import request.RequestChangePassword
import request.RequestChangePin
import request.RequestCheckEmail
import request.RequestCreatePin
import request.RequestForgotPassword
import request.RequestLogin
import request.RequestNewOtp
import request.RequestPhone
import request.RequestRefreshUser
import request.RequestRegister
import request.RequestResendEmail
import request.RequestUpload
import request.RequestVerifyOtpCode
import request.RequestVerifyPin
import app.api.ApiResult
import app.api.ErrorMessageMapper
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class AuthRequestExecutor(
    private val request: Any,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (FlowCollector<Result<Any>>) -> Unit {
    /**
     * Delegates to the extension below so the request logic runs with the collector as receiver
     * and can call emit directly.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any>>) = collector.execute(request, token)

private suspend fun FlowCollector<Result<Any>>.execute(request: Any, token: String) {

    // A new Retrofit instance and OkHttp client are built on every invocation, and nothing is
    // reused between requests.
    val retrofitBuilder = Retrofit.Builder()
        .baseUrl(ApiHost.of("https://api.lender.example"))
        .addConverterFactory(GsonConverterFactory.create())

    val clientBuilder = OkHttpClient.Builder()

    clientBuilder.apply {
        // Writes get a longer timeout (90 s) than connects and reads (60 s each).
        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(90, TimeUnit.SECONDS)
    }

    // BASIC logs the request line and the response status, but not headers or bodies.
    val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    clientBuilder.addInterceptor(loggingInterceptor)

    val retrofit = retrofitBuilder.client(clientBuilder.build()).build()
    val client = retrofit.create(AuthApi::class.java)

    // Holds the result of a completed HTTP exchange. It stays null when no branch matches or an
    // exception is thrown, so at most one value reaches the collector.
    var outcome: Result<Any>? = null
    try {
        // Refresh-user builds its Bearer header from the token carried inside the request, while
        // change-pin and change-password use the constructor token.
        val response: HttpResponse<ApiResult>? = when (request) {
            is RequestPhone -> client.getPhoneNumber2(request)
            is RequestLogin -> client.login(request)
            is RequestRegister -> client.register(request)
            is RequestVerifyOtpCode -> client.verifyCode(request)
            is RequestNewOtp -> client.resendCode(request)
            is RequestAddNewPhone -> client.verifyDevice(request)
            is RequestCheckEmail -> client.verifyEmail(request)
            is RequestCreatePin -> client.createPin(token, request)
            is RequestVerifyPin -> client.checkPin(request)
            is RequestResendEmail -> client.resendEmail(request)
            is RequestForgotPassword -> client.forgotPassword(request)
            is RequestRefreshUser -> client.getUserDetails("Bearer ${request.token}")
            is RequestChangePin -> client.changePin("Bearer $token", request)
            is RequestChangePassword -> client.changePassword("Bearer $token", request)
            is RequestUpload -> {
                // the upload's fields are never set, so building its request body always fails
                throw NullPointerException()
            }

            else -> null
        }

        response?.apply {
            if (isSuccessful) {
                // A successful email check always yields ResponseCheckEmail(true) whatever the
                // body holds; every other success parses the envelope's data field as a Boolean.
                val data = when {
                    request is RequestCheckEmail -> ResponseCheckEmail(true)
                    else -> GsonBuilder().create().fromJson((body() as ApiResult?)?.data, Boolean::class.java)
                }

                outcome = Result.Success(data)

            } else {
                // Non-2xx responses become a message derived from both the HTTP response and the
                // original request.
                val error = ErrorMessageMapper.toErrorMessage(this, request)
                outcome = Result.Failed(error)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()

        when {
            // A null exception message counts as no match and falls through to the generic error.
            e.localizedMessage?.contains("Unable to resolve host") ?: false -> {
                emit(Result.Failed("No internet, connect to internet and try again."))
            }

            else -> {
                emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
    // Runs after the try block, so the catch path, which emits directly, never emits a second
    // value here.
    outcome?.let { emit(it) }
}
}
