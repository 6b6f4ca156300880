/*
 * Runs one authentication call against the lending API and emits its outcome into a flow
 * collector. The runtime type of the constructor's request picks the AuthApi endpoint, and the
 * token goes to the calls that need it. Each invoke builds a new Retrofit and OkHttp setup, sends
 * the request, then emits Result.Success with decoded data or Result.Failed with a mapped message.
 * Any exception on that path, including while building the client, becomes one of two fixed
 * failure messages.
 */
package app.loan

import app.api.ErrorMessageMapper
import app.auth.response.ResponseCheckEmail
import com.google.gson.Gson as JsonMapper
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.miverix.domain.utils.Result
import api.AuthApi
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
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

class AuthExecuteCoroutine2(private val request: Any, private val token: String){

    suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        try {

//Retrofit Builder
val retrofit = RetrofitBuilders.createRetrofitBuilder("https://api.lending.example")
val converterFactory = GsonConverterFactory.create()
// The returned builder gets 60-second connect and read timeouts and a 90-second write timeout
// before it is handed to the service factory.
val okHttp = OkHttpBuilderUtil.addInterceptor(retrofit.converterFactories(), converterFactory).apply {
    connectTimeout(60, TimeUnit.SECONDS)
    readTimeout(60, TimeUnit.SECONDS)
    writeTimeout(90, TimeUnit.SECONDS)
}

        val logger = LoggingInterceptor()
        // request and response bodies carry passwords, PINs and tokens, so only request lines are logged
        logger.level = LoggingInterceptor.Level.BASIC
        val service = ServiceFactory.create(  okHttp.interceptors(), logger, okHttp, retrofit,"retrofit", AuthApi::class.java)
        // Request types with no branch give null, which skips both emits below, so nothing is
        // emitted.
        val res = when (request) {
            is RequestPhone -> {
                service.getPhoneNumber2(request)
            }
            is RequestLogin -> {
               service.login(request)
            }
            is RequestRegister -> {
               service.register(request)
            }
            is RequestVerifyOtpCode -> {
                service.verifyCode(request)
            }
            is RequestNewOtp -> {
                service.resendCode(request)
            }
            is RequestAddNewPhone -> {
                service.verifyDevice(request)
            }
            is RequestCheckEmail -> {
                service.verifyEmail(request)
            }
            is RequestCreatePin -> {
                // Here the token is passed as is, while the change calls below prefix it with
                // Bearer.
                service.createPin( token,request)
            }
            is RequestVerifyPin -> {
                service.checkPin(request)
            }
            is RequestResendEmail -> {
                service.resendEmail(request)
            }

            is RequestForgotPassword -> {
                service.forgotPassword(request)
            }

            is RequestRefreshUser -> {
                 // Refreshing uses the token carried inside the request, not the constructor's
                 // token.
                 service.getUserDetails("Bearer ${request.token}")
            }
            is RequestChangePin ->{
                service.changePin("Bearer $token",request)
            }
            is RequestChangePassword -> {
                service.changePassword("Bearer $token",request)
            }

            is RequestUpload -> {
                // the upload text is never set, so building its request body always fails
                throw NullPointerException()
            }
            else -> null
        }

    res?.let {
        if (it.isSuccessful) {
                    // For an email check the result is always ResponseCheckEmail(true), and the
                    // body is not read; every other request parses the body's data field as a
                    // Boolean.
                    val data = if (request is RequestCheckEmail) { ResponseCheckEmail(true) } else{
                        JsonMapper().fromJson(it.body()?.data,Boolean::class.java)
                    }
            collector.emit(Result.Success(data))
        }else{
            // A status outside 200–299 is turned into text by ErrorMessageMapper, which also
            // receives the request.
            val errorMessage: String = ErrorMessageMapper.toErrorMessage(it, request)
            collector.emit(Result.Failed(errorMessage))
        }
    }
        }catch (e: Exception){
            e.printStackTrace()
            // A null message becomes empty and so gets the generic text; a DNS failure whose
            // message contains Unable to resolve host gets the no-internet text instead.
            val msg = e.localizedMessage.orEmpty()
            if (msg.contains("Unable to resolve host"))
                collector.emit((Result.Failed("No internet, connect to internet and try again.")))
            else
                collector.emit((Result.Failed("An error occurred, try again.")))
        }
    }
}
