/*
 * Sends one authentication request and reports the outcome to a flow collector. Each call to
 * invoke builds a fresh Retrofit client and AuthApi service, then picks the endpoint from the
 * runtime type of the constructor's request. It emits Result.Success or Result.Failed, and any
 * exception becomes a Failed result with a user-facing message.
 */
package app.loan

import app.api.ErrorMessageMapper
import api.AuthApi
import app.auth.response.ResponseCheckEmail
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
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

class AuthExecuteCoroutine(
	private val request: Any, private val token: String
) {
	
	suspend operator fun invoke(flow: FlowCollector<Any?>) {

		val builder = RetrofitBuilders
			.createRetrofitBuilder("https://api.example")
		
		val client = OkHttpBuilderUtil.addInterceptor(builder.converterFactories(),
			GsonConverterFactory.create()).apply {
			// time limits of the HTTP client, in seconds
			connectTimeout(60L, TimeUnit.SECONDS)
			readTimeout(60L, TimeUnit.SECONDS)
			writeTimeout(90L, TimeUnit.SECONDS)
		}
		
		val logging = HttpLoggingInterceptor().apply {
			setLevel(HttpLoggingInterceptor.Level.BASIC)
		}
		
		val service: AuthApi = ServiceFactory.createService(
			client = client.interceptors(),
			loggingInterceptor = logging,
			okHttpClientBuilder = client,
			retrofitBuilder = builder,
			serviceName = "retrofit",
			serviceClass = AuthApi::class.java
		)
		
		try {
			// The branch follows the runtime class of request, and an unlisted type yields null.
			// RequestRefreshUser takes its token from the request itself. createPin gets the
			// constructor token without the "Bearer " prefix that changePin and changePassword
			// add.
			val response = when (request) {
				is RequestPhone -> service.getPhoneNumber2(request)
				is RequestLogin -> service.login(request)
				is RequestRegister -> service.register(request)
				is RequestVerifyOtpCode -> service.verifyCode(request)
				is RequestNewOtp -> service.resendCode(request)
				is RequestAddNewPhone -> service.verifyDevice(request)
				is RequestCheckEmail -> service.verifyEmail(request)
				is RequestCreatePin -> service.createPin("$token", request)
				is RequestVerifyPin -> service.checkPin(request)
				is RequestResendEmail -> service.resendEmail(request)
				is RequestForgotPassword -> service.forgotPassword(request)
				is RequestRefreshUser -> service.getUserDetails("Bearer ${request.token}")
				is RequestChangePin -> service.changePin("Bearer $token", request)
				is RequestChangePassword -> service.changePassword("Bearer $token", request)
				// the upload body is always null here, so the request fails
				is RequestUpload -> throw NullPointerException()
				else -> null
			}

			// With no matching endpoint the method returns without emitting, so the collector gets
			// nothing.
			response ?: return

			if (response.isSuccessful) {
				// An email check yields ResponseCheckEmail(true) whatever the body holds. Every
				// other request has the body's data field parsed by Gson as a Boolean.
				val data = if (request is RequestCheckEmail) ResponseCheckEmail(true) else {
					GsonBuilder().create().fromJson(response.body()?.data, Boolean::class.java)
				}
				
				flow.emit(Result.Success(data))
			} else {
				// Responses outside 2xx get their message from ErrorMessageMapper, which also
				// receives the request.
				val msg = ErrorMessageMapper.toErrorMessage(response, request)
				flow.emit(Result.Failed(msg))
			}
		} catch (e: Exception) {
			e.printStackTrace()
			
			val message = e.localizedMessage
			
			// A failed DNS lookup, as when the device is offline, carries this text in its
			// message. Any other exception, including the one thrown for RequestUpload, gets the
			// generic message.
			if (message?.contains("Unable to resolve host") == true) {
				flow.emit(Result.Failed("No internet, connect to internet and try again."))
			} else {
				flow.emit(Result.Failed("An error occurred, try again."))
			}
		}
	}
}
