/*
 * Builds a fresh Retrofit client on each call and routes a request object by its runtime type to
 * the matching AuthApi endpoint. It then emits a single Result into the supplied flow collector. A
 * successful body is decoded from its data field as a Boolean, except for the email check, which
 * emits a fixed ResponseCheckEmail(true). Unsuccessful responses are turned into text by
 * ErrorMessageMapper, and exceptions become one of two fixed messages.
 */
package app.loan

import app.remote.ApiHost
import api.AuthApi
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.auth.response.ResponseCheckEmail
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit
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

/**
 * The constructor token goes raw to pin creation and with a "Bearer " prefix to pin and password
 * changes; user refresh instead reads the token carried by the request itself.
 */
class AuthRequestExecutor2(
    private val request: Any,
    private val token: String,
) {
    /**
     * No client or connection is kept between calls, so each invocation pays the full setup cost
     * and shares no state with other executors.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<Any?>>) {
        val interceptor = HttpLoggingInterceptor()
        // Bodies and headers carry passwords, pins and tokens, so only request and response lines are logged
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // Timeouts are 60 s for connect and read and 90 s for write.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lender.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(90L, TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        try {
            // The first matching type check wins, and only the listed request classes reach the
            // network.
            val response: Response<ApiResult> = when (request) {
                is RequestPhone -> api.getPhoneNumber2(request)
                is RequestLogin -> api.login(request)
                is RequestRegister -> api.register(request)
                is RequestVerifyOtpCode -> api.verifyCode(request)
                is RequestNewOtp -> api.resendCode(request)
                is RequestAddNewPhone -> api.verifyDevice(request)
                is RequestCheckEmail -> api.verifyEmail(request)
                is RequestCreatePin -> api.createPin(token, request)
                is RequestVerifyPin -> api.checkPin(request)
                is RequestResendEmail -> api.resendEmail(request)
                is RequestForgotPassword -> api.forgotPassword(request)

                is RequestRefreshUser -> api.getUserDetails("Bearer ${request.token}")
                is RequestChangePin -> api.changePin("Bearer $token", request)
                is RequestChangePassword -> api.changePassword("Bearer $token", request)
                is RequestUpload -> {
                    // The upload has no text to send, so building its body always fails
                    val text: String? = null
                    // The NullPointerException raised here is caught below and reported as "An
                    // error occurred, try again."
                    text!!.toRequestBody("text/plain".toMediaTypeOrNull())
                    throw NullPointerException()
                }

                else -> {
                    // An unmatched request type returns without emitting, so the collector
                    // receives no value at all.
                    return
                }
            }

            // Any 2xx status counts as success; every other status takes the mapper path.
            if (response.isSuccessful) {
                val result = response.body()

                val value = if (request is RequestCheckEmail) {
                    // On success the email check ignores the body entirely.
                    ResponseCheckEmail(true)
                } else {
                    // For example, a data value of true decodes to true; a null body or null data
                    // yields a null value inside Success.
                    GsonBuilder().create().fromJson(result?.data, Boolean::class.java)
                }

                collector.emit(Result.Success(value))
            } else {
                // The mapper receives both the response and the request, so the error text can
                // vary by request type.
                val error = ErrorMessageMapper.toErrorMessage(response, request)
                collector.emit(
                    Result.Failed(error)
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()

            // A DNS failure is recognised only by its message text, for example "Unable to resolve
            // host ...". A null or different message falls through to the generic text.
            if (ex.localizedMessage?.contains("Unable to resolve host") == true) {
                collector.emit(Result.Failed("No internet, connect to internet and try again."))
            } else {
                collector.emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
}
