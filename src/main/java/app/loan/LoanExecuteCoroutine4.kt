/*
 * Makes one call to the loan service and emits its outcome into the collecting flow. Each call
 * builds a fresh Retrofit client with fixed timeouts and basic logging. It then picks the LoanApi
 * method from the request's runtime type and emits Success or Failed. Extend, read-notification
 * and decline-vouch requests report success as true, and other types return a parsed
 * ResponseSolbenex. Unrecognised request types return without emitting anything, and thrown
 * exceptions become Failed with one of two fixed messages.
 */
package app.loan

import api.LoanApi
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.data.request.AcceptInvoiceRequest
import app.data.request.AddSolbenexRequest
import app.data.request.ApplyForLoanRequest
import app.data.request.CalculateInterestRequest
import app.data.request.CancelLoanRequest
import app.data.request.CreateMonoCustomerRequest
import app.data.request.CreateOkraBankRequest
import app.data.request.CreateOkraCustomerRequest
import app.data.request.CurrentLoanRequest
import app.data.request.DeclineVouchRequest
import app.data.request.ExtendLoanRequest
import app.data.request.InvoiceRequest
import app.data.request.MaxLoanRequest
import app.data.request.NotificationsRequest
import app.data.request.OutstandingRequest
import app.data.request.RequestPayBack
import app.data.request.RequestReadNotification
import app.data.request.RequestSearchLoan
import app.data.request.RequestSearchSolbenex
import app.data.request.RequestVouch
import app.loan2.ResponseSolbenex
import retrofit2.Response as HttpResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Results are emitted into the caller's flow, so they reach the collector in order with the
 * suspension. Most branches send the token parameter with a "Bearer " prefix, but some request
 * types carry their own token.
 */
suspend fun FlowCollector<Result<Any?>>.loanExecute(request: Any, token: String) {
    val retrofitBuilder: Retrofit.Builder =
        RetrofitBuilders.createRetrofitBuilder("https://api.loanservice.example")
    val gsonConverterFactory = GsonConverterFactory.create()
    val okHttpClientBuilder =
        OkHttpBuilderUtil.addInterceptor(retrofitBuilder.converterFactories(), gsonConverterFactory)
    // Connect and read wait up to 60 seconds and write waits up to 90. A slower call throws and
    // ends in the catch block with the generic message.
    okHttpClientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
    okHttpClientBuilder.readTimeout(60L, TimeUnit.SECONDS)
    okHttpClientBuilder.writeTimeout(90L, TimeUnit.SECONDS)
    val loggingInterceptor = HttpLoggingInterceptor()
    // BASIC level logs only the request and response lines of every call.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

    // The client and service are rebuilt on every call, so no connection state carries over
    // between requests.
    val service = ServiceFactory.createService(
        okHttpClientBuilder.interceptors(),
        loggingInterceptor,
        okHttpClientBuilder, retrofitBuilder, "retrofit", LoanApi::class.java
    ) as LoanApi

    try {
        // Current-loan, max-loan, notifications and outstanding requests use the request's own
        // token and ignore the parameter. A null token there throws and is reported as the generic
        // error. Calculate-interest passes the token with no prefix. For any other type the when
        // yields null and the elvis returns, so nothing is emitted.
        val response: HttpResponse<*> = when (request) {
            is CreateOkraCustomerRequest -> service.createOkraCustomer("Bearer $token", request)
            is CreateOkraBankRequest -> service.addBankDetails("Bearer $token", request)
            is CreateMonoCustomerRequest -> service.getMonoCode("Bearer $token", request)
            is CurrentLoanRequest -> service.checkExistingLoan("Bearer ${request.token!!}")
            is MaxLoanRequest -> service.checkMaxLoan("Bearer ${request.token!!}")
            is CalculateInterestRequest -> service.calculateInterest(token, request)
            is ApplyForLoanRequest -> service.applyForLoan("Bearer $token", request)
            is RequestSearchSolbenex -> service.searchPallies("Bearer $token", request)
            is AddSolbenexRequest -> service.addPallies("Bearer $token", request)
            is NotificationsRequest -> service.getNewNotifications("Bearer ${request.token!!}")
            is RequestSearchLoan -> service.fetchVoucherUser("Bearer $token", request)
            is RequestVouch -> service.vouchNow("Bearer $token", request)
            is CancelLoanRequest -> service.cancelLoan("Bearer $token", request)
            is RequestReadNotification -> service.markNotificationsRead("Bearer $token", request)
            is ExtendLoanRequest -> service.extendLoan("Bearer $token", request)
            is RequestPayBack -> service.repayBit("Bearer $token", request)
            is InvoiceRequest -> service.viewTicket("Bearer $token", request)
            is AcceptInvoiceRequest -> service.confirmTicket("Bearer $token", request)
            is OutstandingRequest -> service.getCurrentAmount("Bearer ${request.token!!}")
            is DeclineVouchRequest -> service.declineVouchRequest("Bearer $token", request)
            else -> null
        } ?: return
        // isSuccessful covers 2xx status codes only, so for example a 404 goes to the Failed
        // branch.
        if (response.isSuccessful()) {

                // Other types re-parse the data field's toString() as ResponseSolbenex. A null body
                // or null data passes a null string, so Gson yields null and Success carries null.
                emit(
                    Result.Success(
                        when (request) {
                            is ExtendLoanRequest -> true
                            is RequestReadNotification -> true
                            is DeclineVouchRequest -> true
                            else -> GsonBuilder().create().fromJson(
                                ((response.body()) as ApiResult?)?.data?.toString(),
                                ResponseSolbenex::class.java
                            )
                        }
                    )
                )
        } else {
            // The mapper gets both the raw response and the request, so the message can depend on
            // which call failed.
            emit(
                Result.Failed(
                    ErrorMessageMapper.toErrorMessage(
                        response,
                      request
                    )
                )
            )
        }
    } catch (e: Exception) {
        // A localizedMessage of null makes the safe call yield null, which is not true, so that
        // case falls through to the generic message.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            // This message is chosen only when the exception text contains the host-resolution
            // phrase.
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            // Every other exception, including timeouts and null-token failures, ends here.
            emit(Result.Failed("An error occurred, try again."))
        }
    }
}
