/*
 * Sends one authentication request and emits its outcome to a flow collector as a single Result.
 * Each call builds a new OkHttp and Retrofit client, picks an AuthApi endpoint from the request's
 * runtime type, and awaits the response. A successful response becomes Success with either a fixed
 * email-check result or a ResponseLogin parsed from the body's data. An unsuccessful response
 * becomes Failed with a mapped message, and a thrown exception becomes Failed with one of two
 * fixed messages.
 */
package app.loan

import network.converter.GsonConverterFactory
import api.AuthApi
import com.google.gson.GsonBuilder
import com.miverix.domain.responseentities.auth.ResponseLogin
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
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
import app.auth.response.ResponseCheckEmail
import app.api.ApiResult
import app.api.ErrorMessageMapper
import java.util.concurrent.TimeUnit

/**
 * The request's runtime type chooses the endpoint. The token is sent as is to createPin and as
 * "Bearer " plus token to changePin and changePassword; other branches ignore it.
 */
class AuthDataSourceExecuteCoroutine(private val request: Any, private val token: String) : suspend (FlowCollector<Result<Any>>) -> Unit {


     /**
      * Emits at most one value; an unmatched request type ends the call with no emission.
      */
     override suspend fun invoke(collector: FlowCollector<Result<Any>>) {
        val builder = RetrofitBuilders.createRetrofitBuilder("https://api.lender.example")
        // The builder returned here is the one that gets the timeouts below and is handed to
        // ServiceFactory.
        val clientBuilder = OkHttpBuilderUtil.addInterceptor(
            builder.converterFactories(),
            GsonConverterFactory.create()
        )

        // Timeouts of 60, 60 and 90 seconds on the client builder
        val finalBuilder = clientBuilder.also {
            it.connectTimeout(60, TimeUnit.SECONDS)
            it.readTimeout(60, TimeUnit.SECONDS)
            it.writeTimeout(90, TimeUnit.SECONDS)
        }

        var interceptor = okhttp3.logging.HttpLoggingInterceptor()

        // HEADERS logs request and response headers but no bodies.
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS)
        // Keeps the bearer token's value out of the logs.
        interceptor.redactHeader("Authorization")

       var  tokenApi = ServiceFactory.create(
            finalBuilder.interceptors(),
            interceptor,
            finalBuilder,
            builder,
            "retrofit",
            AuthApi::class.java
        )

    try {
        // A null result marks a request type with no endpoint and skips all emission below.
        val api: retrofit2.Response<*>? = when (request) {
            is RequestPhone -> tokenApi.getPhoneNumber2(request)
            is RequestLogin -> tokenApi.login(request)
            is RequestRegister -> tokenApi.register(request)
            is RequestVerifyOtpCode -> tokenApi.verifyCode(request)
            is RequestNewOtp -> tokenApi.resendCode(request)
            is RequestAddNewPhone -> tokenApi.verifyDevice(request)
            is RequestCheckEmail -> tokenApi.verifyEmail(request)
            is RequestCreatePin -> tokenApi.createPin(token, request)
            is RequestVerifyPin -> tokenApi.checkPin(request)
            is RequestResendEmail -> tokenApi.resendEmail(request)
            is RequestForgotPassword -> tokenApi.forgotPassword(request)
            is RequestRefreshUser -> tokenApi.getUserDetails(
                "Bearer ${request.token}"
            )
            is RequestChangePin -> tokenApi.changePin(
                "Bearer $token",
                request
            )
            is RequestChangePassword -> tokenApi.changePassword(
                "Bearer $token",
                request
            )
            // the upload's fields are never set, so building its request body always fails
            is RequestUpload -> throw NullPointerException()

            else -> null
        }

            if (api != null) {
            if (api.isSuccessful) {
                // For an email check, any successful response yields ResponseCheckEmail(true) and
                // the body is not read.
                val data = when (request) {
                    is RequestCheckEmail -> ResponseCheckEmail(
                        true
                    )
                    else -> GsonBuilder().create().fromJson(
                        (api.body() as ApiResult?)?.getData(),
                        ResponseLogin::class.java
                    )
                }
                collector.emit(Result.Success(data))

            } else {
                // The mapper receives both the failed response and the original request.
                val errorMessage = ErrorMessageMapper.toErrorMessage(api, request)
                collector.emit(Result.Failed(errorMessage))

            }

        }


    } catch (e: Exception) {
        e.printStackTrace()
        // Only exceptions whose message contains the host-resolution text get the no-internet
        // message. Every other exception, including the one thrown for RequestUpload, gets the
        // generic message.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            collector.emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            collector.emit(Result.Failed("An error occurred, try again."))
        }

    }
}
}
