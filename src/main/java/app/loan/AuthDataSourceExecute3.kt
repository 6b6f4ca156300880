/*
 * Sends one authentication request over a newly built HTTP client and reports the outcome to a
 * flow collector as at most one Result. The class is itself a suspend function of the collector,
 * so it can be passed where a flow builder block is expected. Each invocation builds Retrofit,
 * picks the API call from the runtime type of request, then emits Success, Failed, or nothing. Any
 * exception on that path is turned into a Failed with a connection or generic message.
 */
package app.loan

import kotlin.coroutines.Continuation
import app.remote.ApiHost
import api.AuthApi
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.auth.response.ResponseCheckEmail
import com.google.gson.Gson
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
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
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The token is passed as-is for pin creation and with a "Bearer " prefix for pin and password
 * changes; user refresh ignores it and uses the token inside its own request.
 */
class AuthDataSourceExecute3(
    val request: Any,
    val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    /**
     * Running the body with the collector as receiver lets emit be called directly.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>): Unit = with(collector) {
        try {
            val retrofitBuilder = Retrofit.Builder().baseUrl(ApiHost.of("https://api.loans.example"))
                .addConverterFactory(GsonConverterFactory.create())
            // A new client is built on every invocation, so these timeouts and interceptors apply
            // only to this call.
            val okHttpClient = OkHttpClient.Builder()

            okHttpClient.connectTimeout(60, TimeUnit.SECONDS)
            okHttpClient.readTimeout(60, TimeUnit.SECONDS)
            // Writes get 90 seconds, against 60 for connect and read.
            okHttpClient.writeTimeout(90, TimeUnit.SECONDS)

            val loggingInterceptor = HttpLoggingInterceptor()
            // HEADERS level logs request and response headers without bodies, and the
            // Authorization value is redacted from the log.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            loggingInterceptor.redactHeader("Authorization")
            okHttpClient.addInterceptor(loggingInterceptor)
            val retrofit = retrofitBuilder.client(okHttpClient.build()).build()
            val api = retrofit.create(AuthApi::class.java)

            // Any request type not listed falls to null.
            val res = when (request) {
                is RequestPhone -> api.getPhoneNumber2(request)
                is RequestLogin -> api.login(request)
                is RequestRegister -> api.register(request)
                is RequestVerifyOtpCode -> api.verifyCode(request)
                is RequestNewOtp -> api.resendCode(request)
                is RequestAddNewPhone -> api.verifyDevice(request)
                is RequestCheckEmail -> api.verifyEmail(request)
                is RequestCreatePin -> api.createPin("$token", request)
                is RequestVerifyPin -> api.checkPin(request)
                is RequestResendEmail -> api.resendEmail(request)
                is RequestForgotPassword -> api.forgotPassword(request)
                is RequestRefreshUser -> api.getUserDetails("Bearer ${request.token}")
                is RequestChangePin -> api.changePin("Bearer $token", request)
                is RequestChangePassword -> api.changePassword("Bearer $token", request)
                is RequestUpload -> {
                    // The upload text is always null here, so building its body throws.
                    val mediaType = "text/plain".toMediaTypeOrNull()
                    val uploadText: String? = null
                    uploadText!!.toRequestBody(mediaType)
                    null
                }
                else -> null
            }

            // A null response emits nothing, so the collector completes with no Result at all.
            res?.let { response ->
                if (response.isSuccessful) {
                    // For an email check the payload is always ResponseCheckEmail(true), whatever
                    // the body holds; otherwise the body's data field is parsed by Gson as a
                    // Boolean.
                    emit(
                        Result.Success(
                            if (request is RequestCheckEmail)
                                ResponseCheckEmail(true)
                            else
                                Gson()
                                    .fromJson(
                                        (response.body() as ApiResult?)?.data,
                                        Boolean::class.java
                                    )
                        )
                    )
                } else {
                    // Non-2xx responses are mapped to a message using both the response and the
                    // original request.
                    emit(
                        Result.Failed(
                            ErrorMessageMapper.toErrorMessage(
                                response,
                                request
                            )
                        )
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // A message containing "Unable to resolve host", as on a failed DNS lookup, gives the
            // no-internet text; a null or any other message gives the generic one.
            emit(
                if (e.localizedMessage?.contains("Unable to resolve host") == true)
                    Result.Failed("No internet, connect to internet and try again.")
                else
                    Result.Failed("An error occurred, try again.")
            )
        }
    }
}
