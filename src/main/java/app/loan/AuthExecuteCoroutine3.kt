/*
 * Turns one auth request object into a flow of Result values. It builds a Retrofit AuthApi client,
 * picks the endpoint by the request's runtime type, and maps the HTTP response, or any thrown
 * exception, to Success or Failed. The class also works as a suspend function on a FlowCollector,
 * so invoking it forwards whatever execute emits. Because the flow body reruns on each collection,
 * every collect builds a new HTTP client and sends a new call.
 */
package app.loan

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import api.AuthApi
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.auth.response.ResponseCheckEmail
import retrofit2.Response as HttpResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.logging.HttpLoggingInterceptor
import request.*
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AuthExecuteCoroutine3(
    private val request: Any,
    val bearerToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (FlowCollector<Result<*>>) -> Unit {
    /**
     * Starts a fresh execute flow and forwards its items to the given collector.
     */
    override suspend fun invoke(collector: FlowCollector<Result<*>>) = collector.emitAll(execute())

    fun execute(): Flow<Result<*>> = flow {
        try {

            val retrofitBuilder = RetrofitBuilders.createRetrofitBuilder("https://backend.example")

            val gsonConverterFactory = GsonConverterFactory.create()
            val clientBuilder = OkHttpBuilderUtil.addInterceptor(retrofitBuilder.converterFactories(), gsonConverterFactory)
            clientBuilder.connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            clientBuilder.readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            // Writes get 90 seconds, while connecting and reading each get 60 seconds.
            clientBuilder.writeTimeout(90, java.util.concurrent.TimeUnit.SECONDS)

            val logging = HttpLoggingInterceptor()
            // BASIC logs only the request and response lines, not headers or bodies.
            logging.level = HttpLoggingInterceptor.Level.BASIC

            val api: AuthApi =
                ServiceFactory.createService(
                    clientBuilder.interceptors(),
                    logging,
                    clientBuilder,
                    retrofitBuilder,
                    "retrofit",
                    AuthApi::class.java
                )

            // Request types with no branch yield null here, so the flow completes without emitting
            // anything. RequestUpload throws, which lands in the catch below and emits the generic
            // error message.
            val httpResponse: HttpResponse<*>? = when (request) {

                is RequestPhone -> api.getPhoneNumber2(request)
                is RequestLogin -> api.login(request)
                is RequestRegister -> api.register(request)
                is RequestVerifyOtpCode -> api.verifyCode(request)
                is RequestNewOtp -> api.resendCode(request)
                is RequestAddNewPhone -> api.verifyDevice(request)
                is RequestCheckEmail -> api.verifyEmail(request)
                is RequestCreatePin -> {
                    api.createPin(bearerToken, request)
                }

                is RequestVerifyPin -> api.checkPin(request)
                is RequestResendEmail -> api.resendEmail(request)
                is RequestForgotPassword -> api.forgotPassword(request)


                is RequestRefreshUser -> api.getUserDetails("Bearer ${request.token}")
                is RequestChangePin -> api.changePin("Bearer $bearerToken", request)
                is RequestChangePassword -> api.changePassword("Bearer $bearerToken", request)
                is RequestUpload -> throw NullPointerException()

                // Unsupported requests emit nothing
                else -> null
            }

            if (httpResponse != null) {
                if (httpResponse.isSuccessful()) {
                    // For email checks the body is ignored, and any 2xx status counts as a
                    // confirmed email.
                    if (request is RequestCheckEmail) {
                        emit(
                            Result.Success(
                                ResponseCheckEmail(
                                    true
                                )
                            )
                        )
                    } else {
                        // Reads the data field of the ApiResult body as a boxed Boolean. If the
                        // body is not an ApiResult, the cast throws and the catch emits the
                        // generic failure.
                        val body = GsonBuilder()
                            .create()
                            .fromJson((httpResponse.body() as ApiResult?)?.data, Boolean::class.javaObjectType)
                        emit(Result.Success(body))
                    }
                } else {
                    // Non-2xx responses are turned into text by the mapper, which also receives
                    // the request.
                    val errorMessage = ErrorMessageMapper.toErrorMessage(httpResponse, request)
                    emit(Result.Failed(errorMessage))

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

            // A null message becomes an empty string, so it gets the generic message. Only a
            // message containing the host-resolution text gets the no-internet one.
            if ((e.localizedMessage ?: "").contains("Unable to resolve host")) {
                emit(Result.Failed("No internet, connect to internet and try again."))
            } else {
                emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
}
