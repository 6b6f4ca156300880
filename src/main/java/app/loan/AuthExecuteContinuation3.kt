/*
 * Sends one authentication-related request to a remote API inside a flow and emits exactly one
 * Result for it, or nothing when the request type is not handled. AuthExecuteContinuation3 holds
 * the request and token and hands both to authExecute when the flow block is invoked. authExecute
 * builds a fresh client and AuthApi service on every call, chooses the endpoint by the request's
 * runtime type and turns the HTTP response into Success or Failed. Exceptions are caught and
 * turned into one of two Failed messages, so a collector sees a result either way.
 */
package app.loan

import kotlin.coroutines.Continuation
import api.AuthApi
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.auth.response.ResponseCheckEmail
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.FieldNamingPolicy
import com.google.gson.LongSerializationPolicy
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import i7.JsonAdapterFactory
import i7.JsonMapper
import k7.JsonNaming
import kotlinx.coroutines.flow.FlowCollector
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
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import java.util.Collections
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class AuthExecuteContinuation3(
    private val request: Any,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) = collector.authExecute(request, token)

/**
 * Only three endpoints receive authToken as a Bearer header; RequestRefreshUser uses its own token
 * field instead.
 */
suspend fun FlowCollector<Result<Any?>>.authExecute(request: Any, authToken: String) {
    val builder = RetrofitBuilders.createRetrofitBuilder("https://api.loanservice.example")
    val converterFactory = GsonConverterFactory.create()
    val okHttpBuilder = OkHttpBuilderUtil.addInterceptor(builder.converterFactories(), converterFactory)

    // Writes may take up to 90 seconds, longer than the 60-second connect and read limits.
    okHttpBuilder.run {
        connectTimeout(60L, TimeUnit.SECONDS)
        readTimeout(60L, TimeUnit.SECONDS)
        writeTimeout(90L, TimeUnit.SECONDS)
    }
    // BASIC logs only request and response lines, not headers or bodies.
    val interceptor = LoggingInterceptor().apply {
        level = LoggingInterceptor.Level.BASIC
    }

    // The service is built anew on each call, so no connection setup is shared between requests.
    val api = ServiceFactory.create(
        okHttpBuilder.interceptors(),
        interceptor,
        okHttpBuilder,
        builder,
        "retrofit",
        AuthApi::class.java
    )

    try {
        // If no branch matches, or the chosen call yields null, the flow finishes without emitting
        // anything.
        val response = when (request) {
            is RequestVerifyOtpCode -> api.verifyCode(request)
            is RequestNewOtp -> api.resendCode(request)
            is RequestLogin -> api.login(request)
            is RequestPhone -> api.getPhoneNumber2(request)
            is RequestRegister -> api.register(request)
            is RequestCreatePin -> api.createPin("Bearer $authToken", request)
            is RequestVerifyPin -> api.checkPin(request)
            is RequestAddNewPhone -> api.verifyDevice(request)
            is RequestResendEmail -> api.resendEmail(request)
            is RequestForgotPassword -> api.forgotPassword(request)
            is RequestCheckEmail -> api.verifyEmail(request)
            is RequestRefreshUser -> api.getUserDetails("Bearer ${request.token}")
            is RequestChangePin -> api.changePin("Bearer $authToken", request)
            is RequestChangePassword -> api.changePassword("Bearer $authToken", request)
            is RequestUpload -> {
                // the upload request carries no text to build its body from, so it always fails
                throw NullPointerException("Upload body text is null")
            }
            else -> null
        } ?: return
        // isSuccessful covers only 2xx codes; every other status goes to the error mapper.
        val result: Result<Any?> = if (response.isSuccessful) {
            // A successful PIN check never reads the body and always yields
            // ResponseCheckEmail(true).
            val value: Any? = when (request) {
                is RequestVerifyPin -> ResponseCheckEmail(true)
                else -> {
                    // Gson with its default settings
                    val factories = ArrayList<JsonAdapterFactory>()
                    val hierarchyFactories = ArrayList<JsonAdapterFactory>()
                    // Both source lists are empty, so allFactories ends up empty and the two
                    // reversals have no effect.
                    val allFactories = ArrayList<JsonAdapterFactory>(hierarchyFactories.size + factories.size + 3)
                    allFactories.addAll(factories)
                    Collections.reverse(allFactories)
                    val reversedHierarchyFactories = ArrayList(hierarchyFactories)
                    Collections.reverse(reversedHierarchyFactories)
                    allFactories.addAll(reversedHierarchyFactories)
                    val mapper = JsonMapper(
                        JsonNaming.DEFAULT, FieldNamingPolicy.IDENTITY, HashMap(),
                        false, false, false, true, false, false, false,
                        LongSerializationPolicy.DEFAULT, null, 2, 2,
                        factories, hierarchyFactories, allFactories
                    )
                    // Every other successful response, whatever its request type, is decoded from
                    // the data field into ResponseRegister.
                    val body = response.body() as ApiResult?
                    mapper.fromJson(body?.data, ResponseRegister::class.java)
                }
            }
            Result.Success(value)
        } else {
            // The request is passed along with the response, so the mapper can shape the message
            // per request type.
            Result.Failed(ErrorMessageMapper.toErrorMessage(response, request))
        }
        emit(result)
    } catch (e: Exception) {
        e.printStackTrace()
        // Only a message containing the host-resolution text maps to the no-internet message; any
        // other exception, such as the upload branch's NullPointerException, gets the generic one.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            emit(Result.Failed("An error occurred, try again."))
        }
    }

}
}
