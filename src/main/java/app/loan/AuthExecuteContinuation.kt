/*
 * Sends one authentication request and reports its outcome to a flow collector.
 * AuthExecuteContinuation is a suspend function value that, when invoked with a collector, calls
 * execute with the request and token it captured. execute builds a new HTTP client and AuthApi on
 * every call and picks the endpoint by the request's runtime type. It emits at most one Result: a
 * success, a mapped server error or a failure message.
 */
package app.loan

import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import app.auth.response.ResponseCheckEmail
import retrofit2.Response as HttpResponse
import api.AuthApi
import com.google.gson.Gson
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor
import network.converter.GsonConverterFactory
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
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class AuthExecuteContinuation(
    private val request: Any?,
    private val token: String
) : suspend (FlowCollector<Result<Any>>) -> Unit {
    /**
     * Collecting a flow built from this block runs the request against the given collector.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any>>) = collector.execute(request, token)

@Suppress("unused")
suspend fun FlowCollector<Result<Any>>.execute(request: Any?, token: String) {
    // A new Retrofit builder is made on every call, so requests share no client state.
    val retrofitBuilder = RetrofitBuilders.createRetrofitBuilder("https://api.lendingapp.example")

    val builder = OkHttpBuilderUtil.addInterceptor(
        retrofitBuilder.converterFactories(), GsonConverterFactory.create()
    ).apply {
        // Connects and reads are limited to 60 seconds each, while writes get 90 seconds.
        this.connectTimeout(60, TimeUnit.SECONDS)
        this.readTimeout(60, TimeUnit.SECONDS)
        this.writeTimeout(90, TimeUnit.SECONDS)
    }

    val logging = HttpLoggingInterceptor().apply {
        // BASIC logs only the request and response lines, not headers or bodies.
        this.level = HttpLoggingInterceptor.Level.BASIC
    }

    val api = ServiceFactory.create(
        builder.interceptors(), logging, builder, retrofitBuilder, "retrofit", AuthApi::class.java
    ) as AuthApi

    try {
        // The token is used three ways: passed as it is for PIN creation, prefixed with Bearer for
        // PIN and password changes, and not used for the user refresh, which takes its token from
        // the request itself.
        val response: HttpResponse<*>? = when (request) {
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

            is RequestChangePassword -> api.changePassword(
                "Bearer $token", request
            )

            // The text/plain upload body is built from missing content, so this always fails
            is RequestUpload -> throw NullPointerException()

            else -> null
        }

        // Request types that match no branch arrive here as null and end without emitting
        // anything.
        if (response == null) return

        if (response.isSuccessful) {
            // Email checks skip reading the body and report a ResponseCheckEmail of true for any
            // successful status.
            if (request is RequestCheckEmail) {
                emit(Result.Success(ResponseCheckEmail(true)))
            } else {
                // Other successes read the data field of the ApiResult body and parse it with Gson
                // as a Boolean. A missing body gives null data.
                val data = (response.body() as ApiResult?)?.data
                emit(
                    Result.Success(
                        Gson()
                            .fromJson(data, Boolean::class.java)
                    )
                )
            }

        } else {
            // The request is passed along, so the error message can depend on which call failed.
            val errorMessage = ErrorMessageMapper.toErrorMessage(response, request)
            emit(Result.Failed(errorMessage))
        }

    } catch (e: Exception) {
        // Exceptions, including the one thrown for uploads, become a failure Result instead of
        // reaching the collector's caller.
        e.printStackTrace()
        val message = e.localizedMessage
        // Only a message containing the host-resolution text counts as no connection. A null
        // message or any other text gets the generic message.
        if (message?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            emit(Result.Failed("An error occurred, try again."))
        }
    }
}
}
