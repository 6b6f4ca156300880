/*
 * Turns one auth request object into a network call and reports the outcome to a flow collector as
 * a Result. The class is the block a flow runs. When collected, it calls execute, which builds a
 * new HTTP client and API service on every call. It then picks the endpoint from the request's
 * runtime type and emits one Success or Failed, or emits nothing when the type has no endpoint.
 */
package app.loan

import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import app.auth.response.ResponseCheckEmail
import com.google.gson.GsonBuilder
import com.miverix.domain.responseentities.auth.ResponseRegister
import com.miverix.domain.utils.Result
import api.AuthApi
import kotlinx.coroutines.flow.FlowCollector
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
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class AuthDataSourceExecute(
    private val request: Any,
    private val token: String
) : suspend (FlowCollector<Result<*>>) -> Unit {
    /**
     * Runs on each collection, so collecting the same flow twice sends the request twice, each
     * time with a freshly built client.
     */
    override suspend fun invoke(collector: FlowCollector<Result<*>>) = collector.execute(request, token)

suspend fun FlowCollector<Result<*>>.execute(any: Any, token: String) {
    val retrofitBuilder = RetrofitBuilders
        .createRetrofitBuilder("https://api.loanservice.example")

    val converterFactory = GsonConverterFactory.create()

    val okHttpBuilder = OkHttpBuilderUtil.addInterceptor(
        retrofitBuilder.converterFactories(),
        converterFactory,
    )

    // Read and write time out after 60 seconds and connecting after 90; these are set before the
    // builder is handed to ServiceFactory.
    okHttpBuilder.run {
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
        connectTimeout(90, TimeUnit.SECONDS)
    }

    val logging = HttpLoggingInterceptor()
    logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

    val service = ServiceFactory.create(
        interceptors = okHttpBuilder.interceptors(),
        loggingInterceptor = logging,
        okHttpBuilder,
        retrofitBuilder,
        serviceName = "retrofit",
        serviceClass = AuthApi::class.java
    ) as AuthApi

    try {
        // The constructor token goes raw to createPin and with a Bearer prefix to changePin and
        // changePassword; RequestRefreshUser instead uses the token held in the request itself. A
        // type with no branch yields null, and the elvis return then ends the call without
        // emitting any result.
        val response = when (any) {
            is RequestPhone -> {
                service.getPhoneNumber2(any)
            }

            is RequestLogin -> {
                service.login(any)
            }

            is RequestRegister -> service.register(any)
            is RequestVerifyOtpCode -> service.verifyCode(any)
            is RequestNewOtp -> {
                service.resendCode(any)
            }

            is RequestAddNewPhone -> service.verifyDevice(any)
            is RequestCheckEmail -> service.verifyEmail(any)
            is RequestCreatePin -> service.createPin(token, any)
            is RequestVerifyPin -> service.checkPin(any)
            is RequestResendEmail -> service.resendEmail(any)
            is RequestForgotPassword -> service.forgotPassword(any)
            is RequestRefreshUser -> service.getUserDetails("Bearer ${any.token}")
            is RequestChangePin -> service.changePin("Bearer $token", any)
            is RequestChangePassword -> service.changePassword("Bearer $token", any)
            // uploads are not sent from here and always end in the error result
            is RequestUpload -> throw NullPointerException()
            else -> null
        } ?: return

        if (response.isSuccessful()) {
            // RequestCheckEmail always yields ResponseCheckEmail(true) without reading the body;
            // every other type parses the ApiResult data field into UserDetails.
            val data = when (any) {
                is RequestCheckEmail -> ResponseCheckEmail(true)
                else -> GsonBuilder().create().fromJson(
                    (response.body() as ApiResult?)?.getData(),
                    ResponseRegister.UserDetails::class.java
                )
            }

            emit(Result.Success(data))
        } else {
            // The mapper receives the request as well as the failed response.
            val errorMessage = ErrorMessageMapper.toErrorMessage(
                response,
                any
            )

            emit(Result.Failed(errorMessage))
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Only a message containing the host-resolution text gets the connectivity wording; a null
        // message or any other exception gets the generic one.
        exception.localizedMessage.run {
            if (this?.contains("Unable to resolve host") == true) {
                emit(Result.Failed("No internet, connect to internet and try again."))
            } else {
                emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
}
}
