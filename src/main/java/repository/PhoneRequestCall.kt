/*
 * Sends one auth request, chosen by its runtime class, to the auth API and emits a single Result
 * to the flow collector it is invoked with. Each invocation builds its own Retrofit and OkHttp
 * client, sends the matching AuthApi call, and reports the outcome in one of three ways: a
 * successful response becomes a typed body, a failed one becomes a mapped message, and a thrown
 * exception becomes one of two fixed texts. The instance is itself the suspend block of a flow { }
 * builder, so collecting that flow runs the call once.
 */
package repository

import api.AuthApi
import app.loan.ServiceFactory
import kotlin.coroutines.Continuation
import app.api.ApiResult
import app.api.ErrorMessageMapper
import retrofit2.Response as HttpResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import app.auth.response.ResponseCheckEmail
import app.auth.response.ResponsePhone
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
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
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The request may be any object because it is matched by class at call time; token is used only by
 * branches that act for a signed-in user, while RequestRefreshUser carries its own token.
 */
class PhoneRequestCall(
    private val request: Any,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (FlowCollector<Result<Any>>) -> Unit {
    /**
     * Emits at most one Result per collection: Success or Failed for a listed request type, and
     * nothing for an unlisted one. Exceptions from client setup, the call and parsing are all
     * caught below.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any>>) {

        try {

            // A new Retrofit builder and OkHttp client are made on every invocation, so no client
            // or setting is shared between calls.
            val builder = RetrofitBuilders.createRetrofitBuilder("https://api.lender.example")
            val gsonConverter = GsonConverterFactory.create()
            // registers the converter on the Retrofit builder and starts a new OkHttp client builder
            val reqBuilder = OkHttpBuilderUtil.addInterceptor(builder.converterFactories(), gsonConverter)
            // A stalled connect or read fails after 60 seconds and a stalled body write after 90,
            // and each ends in the generic error text below.
            reqBuilder.connectTimeout(60, TimeUnit.SECONDS)
            reqBuilder.readTimeout(60, TimeUnit.SECONDS)
            reqBuilder.writeTimeout(90, TimeUnit.SECONDS)
            // BASIC logs each request and response line with status and timing, without headers or
            // bodies.
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
            val interceptors = reqBuilder.interceptors()

            // adds the interceptor, builds the client and Retrofit, then creates the API
            val api =
                ServiceFactory.create(
                    interceptors, loggingInterceptor, reqBuilder, builder, "retrofit", AuthApi::class.java
                ) as AuthApi

            // The when smart-casts r to each request class so every branch passes a typed request;
            // an unlisted type yields null.
            val exec: HttpResponse<*>? = when (val r = request) {
                is RequestRegister -> {
                    api.register(r)
                }

                is RequestLogin -> {
                    api.login(r)
                }

                is RequestCheckEmail -> {
                    api.verifyEmail(r)
                }

                is RequestForgotPassword -> {
                    api.forgotPassword(r)
                }

                is RequestVerifyOtpCode -> {
                    api.verifyCode(r)
                }

                is RequestNewOtp -> {
                    api.resendCode(r)
                }

                is RequestCreatePin -> {
                    api.createPin(token, r)
                }
                is RequestVerifyPin -> {
                    api.checkPin(r)
                }
                is RequestChangePassword -> {
                    api.changePassword("Bearer $token",r)
                }
                is RequestChangePin -> {
                    api.changePin("Bearer $token", r)
                }

                is RequestRefreshUser -> {
                    api.getUserDetails("Bearer ${r.token}")
                }
                is RequestUpload -> {
                    // the upload's fields are never set, so building its request body always fails
                    throw NullPointerException()
                }
                is RequestAddNewPhone -> {
                    api.verifyDevice(r)
                }
                is RequestPhone -> {
                    api.getPhoneNumber2(r)
                }
                is RequestResendEmail -> {
                    api.resendEmail(r)
                }

                else -> null
            }
            // A null response means an unlisted request type, so the function returns without
            // emitting and the flow completes empty.
            if (exec != null) {
                if (exec.isSuccessful) {
                    // A successful email check is read from the 2xx status alone, so no body is
                    // parsed; every other type has the data field of its ApiResult body re-read by
                    // Gson as ResponsePhone.
                    val result = when (request) {
                        is RequestCheckEmail -> {
                            ResponseCheckEmail(
                                true
                            )
                        }
                        else -> {
                            val gson = GsonBuilder()
                                .create()
                            gson.fromJson(
                                (exec.body() as ApiResult?)?.data, ResponsePhone::class.java
                            )
                        }
                    }

                    collector.emit(Result.Success(result))
                    return

                } else {
                    // For a non-2xx response the mapper picks the text from the status, the
                    // request class and the error body; for example, a 422 for a RequestPhone
                    // gives "The phone number has been taken."
                    val message = ErrorMessageMapper.toErrorMessage(exec, request)
                    collector.emit(Result.Failed(message)); return
                }
            }
            return

        } catch (e: Exception) {
            e.printStackTrace()
            // Only a message naming an unresolvable host is reported as no connection, while a
            // timeout or parse error gets the generic text. The ?. with == true sends a null
            // message to the generic branch.
            if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                collector.emit(Result.Failed("No internet, connect to internet and try again."))
            } else {
                collector.emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
}
