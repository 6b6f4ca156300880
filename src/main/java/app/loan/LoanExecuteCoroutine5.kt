/*
 * Performs one loan-related HTTP call and emits its outcome as a single Result into a flow
 * collector. invoke first builds a LoanApi service from a Retrofit builder, an OkHttp builder with
 * fixed timeouts and a logging interceptor. It then picks the endpoint from the runtime class of
 * the request object and turns the HTTP response into Result.Success or Result.Failed. Exceptions
 * raised inside the try block become failure results instead of propagating to the collector.
 */
package app.loan

import kotlin.coroutines.Continuation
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
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.GsonBuilder
import app.loan2.MaxLoanResponse as ResponseMaxLoan
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The request's class alone decides which endpoint is called. The constructor token is sent as the
 * credential for most calls. Because the class implements a suspend function type taking a
 * FlowCollector, an instance can be invoked directly as the body that emits into a flow.
 */
class LoanExecuteCoroutine5 (
    private val request: Any,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (FlowCollector<Result<Any>>) -> Unit {
    override suspend fun invoke(scope: FlowCollector<Result<Any>>){
        val retrofitBuilder =
            RetrofitBuilders.createRetrofitBuilder("https://api.lending.example")

        val converterFactory: GsonConverterFactory = GsonConverterFactory.create()

        val builder: OkHttpClient.Builder = OkHttpBuilderUtil.addInterceptor(
            retrofitBuilder.converterFactories(), converterFactory
        )
        // A call that exceeds these limits throws, so it reaches the catch block and is reported
        // with the generic error message rather than the offline one.
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(90, TimeUnit.SECONDS)

        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request line and response status, without headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // The OkHttp builder's current interceptor list and the logging interceptor are handed
        // over together with both builders. The service therefore only exists after the timeouts
        // and interceptor level above are set.
        val service = ServiceFactory.create(
            builder.interceptors(),
            interceptor,
            builder, retrofitBuilder,
            "retrofit",
            LoanApi::class.java
        )

        try {
            // CurrentLoanRequest, MaxLoanRequest, NotificationsRequest and OutstandingRequest
            // authorize with the token stored inside the request object rather than the
            // constructor token. Any request class not listed here yields null instead of a call.
            val httpResponse = when (request) {
                is CreateOkraCustomerRequest -> {
                    service.createOkraCustomer(authorization = "Bearer $token", request)
                }
                is CreateOkraBankRequest ->
                    service.addBankDetails(authorization = "Bearer $token", request)
                is CreateMonoCustomerRequest ->
                    service.getMonoCode(authorization = "Bearer $token", request)
                is CurrentLoanRequest ->
                    service.checkExistingLoan("Bearer ${request.token}")
                is MaxLoanRequest -> {
                    service.checkMaxLoan("Bearer ${request.token}")
                }
                is CalculateInterestRequest -> {
                    service.calculateInterest(
                        authorization = token,
                        calculateInterestRequest = request
                    )
                }
                is ApplyForLoanRequest -> {
                    service.applyForLoan(
                        "Bearer $token",
                        applyForLoanRequest = request
                    )
                }
                is RequestSearchSolbenex -> {
                    service.searchPallies(
                        "Bearer $token",
                        requestSearchSolbenex = request
                    )
                }
                is AddSolbenexRequest -> {
                    service.addPallies(
                        "Bearer $token",
                        addSolbenexRequest = request
                    )
                }
                is NotificationsRequest -> {
                    service.getNewNotifications(
                        "Bearer ${request.token}",
                    )
                }
                is RequestSearchLoan ->
                    service.fetchVoucherUser(
                        "Bearer $token",
                        requestSearchLoan = request
                    )
                is RequestVouch -> {
                    service.vouchNow(
                        "Bearer $token",
                        requestVouch = request
                    )
                }
                is CancelLoanRequest -> {
                    service.cancelLoan(
                        "Bearer $token",
                        cancelLoanRequest = request
                    )
                }
                is RequestReadNotification -> {
                    service.markNotificationsRead(
                        "Bearer $token",
                        requestReadNotification = request
                    )
                }
                is ExtendLoanRequest -> {
                    service.extendLoan(
                        "Bearer $token",
                        extendLoanRequest = request
                    )
                }
                is RequestPayBack -> {
                    service.repayBit(
                        "Bearer $token",
                        requestPayBack = request
                    )
                }
                is InvoiceRequest -> {
                    service.viewTicket(
                        "Bearer $token",
                        invoiceRequest = request
                    )
                } is AcceptInvoiceRequest -> {
                    service.confirmTicket(
                        "Bearer $token",
                        acceptInvoiceRequest = request
                    )
                }
                is OutstandingRequest -> {
                    service.getCurrentAmount("Bearer ${request.token}")
                }
                is DeclineVouchRequest -> {
                    service.declineVouchRequest(
                        "Bearer $token",
                        declineVouchRequest = request
                    )
                }
                else -> null
            }

            // A null response means the request class matched no branch above. In that case the
            // block returns without emitting anything, so the collector sees an empty flow.
            if (httpResponse != null){
                if (httpResponse.isSuccessful){
                    // Successful read-notification, decline-vouch and extend-loan calls emit plain
                    // true without touching the body. Every other request class has the getData()
                    // content of its body deserialized by a new Gson instance into
                    // MaxLoanResponse. If the body is not an ApiResult, the cast throws and the
                    // generic error is emitted instead.
                    val data = when (request){
                        is RequestReadNotification -> true
                        is DeclineVouchRequest -> true
                        is ExtendLoanRequest -> true
                        else -> {
                            val response = GsonBuilder().create()
                                .fromJson(
                                    (httpResponse.body() as ApiResult?)?.getData(),
                                    ResponseMaxLoan::class.java
                                )
                            response
                        }
                    }
                    scope.emit(value = Result.Success(data))
                }else {
                    // A non-success status is turned into text by ErrorMessageMapper, which
                    // receives both the response and the original request. That text becomes the
                    // only emission for this call.
                    val error: String =
                        ErrorMessageMapper.toErrorMessage(httpResponse, request)
                    scope.emit(value = Result.Failed(error))
                }
            }
        }catch (e: Exception){
            // Only an exception whose localized message contains this phrase, as a failed host
            // lookup produces, gets the offline message. A null message counts as no match.
            // Timeouts, parse failures and every other exception fall through to the generic
            // message.
            if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                scope.emit(value = Result.Failed("No internet, connect to internet and try again."))
            } else scope.emit(value = Result.Failed("An error occurred, try again."))
        }
    }

}
