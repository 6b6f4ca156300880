/*
 * Each invocation builds its own Retrofit builder, OkHttp client and AuthApi, so nothing is cached
 * between calls, and the request's runtime type picks the endpoint. A successful response is
 * wrapped in Result.Success and an unsuccessful one in a Result.Failed built from the response and
 * the request. Any exception raised while building, calling or parsing becomes a Result.Failed
 * with one of two fixed messages. The token given to the constructor is used only by the
 * create-pin, change-password and change-pin calls.
 */
package repository

import network.converter.GsonConverterFactory
import api.AuthApi
import app.api.ApiResult
import app.loan.ServiceFactory
import kotlin.coroutines.Continuation
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.logging.HttpLoggingInterceptor
import app.api.toErrorMessage
import app.auth.response.ResponseCheckEmail
import app.auth.response.ResponseNewOtp
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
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
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Emits at most one Result per call. An unmatched request type leaves the response null, so
 * nothing is emitted and the collector sees no value.
 */
class NewOtpRequestCall(
    private val request: Any?,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
/**
 * with(collector) sends the bare emit calls below to the collector passed to invoke.
 */
override suspend fun invoke(collector: FlowCollector<Result<Any?>>): Unit = with(collector) {
    try {
        // A new builder is made on every call, so the host and settings here apply only to calls
        // made through this class.
        val builder = RetrofitBuilders.createRetrofitBuilder("https://api.lender.example")
        val gsonFactory = GsonConverterFactory.create()
        val client = OkHttpBuilderUtil.addInterceptor(
            builder.converterFactories(),
            gsonFactory
        ).apply {
            // Connecting and reading may each take up to 60 seconds, writing up to 90.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
        }
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs the request and response lines, without headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // The factory gets the interceptor list, the logging interceptor, the client and the
        // builder; if the result is not an AuthApi, the cast throws and the catch emits the
        // generic message.
        val api = ServiceFactory.create(
            client.interceptors(),
            interceptor,
            client,
            builder,
            "retrofit",
            AuthApi::class.java
        ) as AuthApi
        // Only some calls carry the token. Create-pin passes it as given, change-password and
        // change-pin prefix it with "Bearer ", and refresh-user reads the token from the request
        // instead of the parameter.
        val response = when (request) {
            is RequestPhone -> {
                api.getPhoneNumber2(request)
            }
            is RequestLogin -> {
                api.login(request)
            }
            is RequestRegister -> {
                api.register(request)
            }
            is RequestVerifyOtpCode -> {
                api.verifyCode(request)
            }
            is RequestNewOtp -> {
                api.resendCode(request)
            }
            is RequestAddNewPhone -> {
                api.verifyDevice(request)
            }
            is RequestCheckEmail -> {
                // A success here is turned into ResponseCheckEmail(true) below, without reading
                // the body.
                api.verifyEmail(request)
            }
            is RequestCreatePin -> {
                api.createPin(
                    token = token,
                    request
                )
            }
            is RequestVerifyPin -> {
                api.checkPin(request)
            }
            is RequestResendEmail -> {
                api.resendEmail(request)
            }
            is RequestForgotPassword -> {
                api.forgotPassword(request)
            }
            is RequestChangePassword -> {
                api.changePassword(
                    token = "Bearer $token",
                    request
                )
            }
            is RequestChangePin -> {
                api.changePin(
                    token = "Bearer $token",
                    request
                )
            }
            is RequestRefreshUser -> {
                api.getUserDetails(
                    token = "Bearer ${request.token}"
                )
            }
            is RequestUpload -> {
                val mediaType = "text/plain".toMediaTypeOrNull()
                // The upload request never holds its text part, so building the body always throws
                val text = null as String?
                val body = text as String
                var charset = Charsets.UTF_8
                if (mediaType != null) {
                    val contentCharset = mediaType.charset(null)
                    if (contentCharset == null) {
                        "$mediaType; charset=utf-8".toMediaTypeOrNull()
                    } else {
                        charset = contentCharset
                    }
                }
                val bytes = body.toByteArray(charset)
                okhttp3.internal.checkOffsetAndCount(bytes.size.toLong(), 0, bytes.size.toLong())
                throw NullPointerException()
            }
            else -> null
        }
        // A null response and a false check both skip the success path. Only a non-null response
        // reaches the failure branch.
        if (response?.isSuccessful == true) {
            // The request type decides the success value only for the email check.
            val data = when (request) {
                is RequestCheckEmail -> {
                    // The body is not read: every successful email check yields true.
                    ResponseCheckEmail(true)
                }
                else -> {
                    // Gson with its default settings
                    val excluder = k7.JsonNaming.DEFAULT
                    val longSerialization = com.google.gson.LongSerializationPolicy.DEFAULT
                    val fieldNaming = com.google.gson.FieldNamingPolicy.IDENTITY
                    val factories = ArrayList<i7.JsonAdapterFactory>()
                    val hierarchyFactories = ArrayList<i7.JsonAdapterFactory>()
                    // Both factory lists are empty here, so the combined list ends up empty. The
                    // extra capacity of 3 is only a preallocation.
                    val allFactories = ArrayList<i7.JsonAdapterFactory>(hierarchyFactories.size + factories.size + 3)
                    allFactories.addAll(factories)
                    // Each list is reversed on its own and the hierarchy list is appended after
                    // the plain one. That order must hold if either list ever gets entries.
                    Collections.reverse(allFactories)
                    val reversedHierarchyFactories = ArrayList<i7.JsonAdapterFactory>(hierarchyFactories)
                    Collections.reverse(reversedHierarchyFactories)
                    allFactories.addAll(reversedHierarchyFactories)
                    // Built anew on every successful call and used for a single parse.
                    val gson = i7.JsonMapper(
                        excluder,
                        fieldNaming,
                        HashMap(),
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false,
                        longSerialization,
                        null,
                        2,
                        2,
                        factories,
                        hierarchyFactories,
                        allFactories
                    )
                    // Every success other than the email check is parsed into ResponseNewOtp,
                    // whatever the request type was.
                    val output = gson.fromJson(
                        (response.body() as ApiResult?)?.data,
                        ResponseNewOtp::class.java
                    )
                    output
                }
            }
          // The parsed value, either a ResponseCheckEmail or a ResponseNewOtp, goes out as the
          // call's single emission.
          val result = Result.Success(
                response = data
            )
            emit(result)
        } else if (response != null) {
            // Built from the unsuccessful response, with the request passed along to
            // toErrorMessage.
            val emitError = Result.Failed(
                throwable = response.toErrorMessage(request = request)
            )
            emit(emitError)
        }
    } catch (e: Exception) {
        // The stack trace is printed for every caught exception before its message is chosen.
        e.printStackTrace()
        // Host resolution failures are told apart only by the exception message text. Every other
        // exception gets the generic message.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            val emitError = Result.Failed(
                throwable = "No internet, connect to internet and try again."
            )
            emit(emitError)
        } else {
            val emitError = Result.Failed(
                throwable = "An error occurred, try again."
            )
            emit(emitError)
        }
    }
}
}
