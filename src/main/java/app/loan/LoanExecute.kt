/*
 * Sends one loan-related request and emits exactly one outcome, or nothing when the request type
 * is not handled. LoanExecute stores a request and a token and, when invoked with a collector,
 * hands both to execute. execute builds a fresh LoanApi client on each call, picks the endpoint
 * from the request's runtime type, and turns the HTTP response into Result.Success or
 * Result.Failed. Thrown exceptions are reduced to one of two fixed Failed messages.
 */
package app.loan

import api.LoanApi
import app.api.ApiResult
import app.api.ErrorMessageMapper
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
import app.data.request.AcceptInvoiceRequest
import app.data.request.AddSolbenexRequest
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.GsonBuilder
import app.loan2.ResponseOutstanding
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class LoanExecute(
    private val request: Any?,
    private val token: String
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    /**
     * Lets an instance stand in wherever a suspend block taking a collector is expected,
     * forwarding the stored request and token unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) = collector.execute(request, token)

suspend fun FlowCollector<Result<Any?>>.execute(
    requestService: Any?,
    bearerToken: String
) {
    val retrofit = RetrofitBuilders.createRetrofitBuilder("https://api.lender.example")
    val gsonFactory = GsonConverterFactory.create()
    // The returned value is used as the OkHttp client builder that the timeouts and the service
    // below are configured from.
    val okHttpClientBuilder = OkHttpBuilderUtil.addInterceptor(retrofit.converterFactories(), gsonFactory)

    // A server that accepts a connection but never answers fails after 60 seconds of reading; the
    // timeout exception lands in the catch below and yields the generic message.
    okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
    okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
    okHttpClientBuilder.writeTimeout(90, TimeUnit.SECONDS)

    // BASIC level logs only the request line and the response status of each call.
    val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    // Every branch of the dispatch below calls this one service instance, so client settings
    // changed above apply to all endpoints.
    val api = ServiceFactory.createService(okHttpClientBuilder.interceptors(), loggingInterceptor, okHttpClientBuilder, retrofit, "retrofit", LoanApi::class.java)

    try {
        // The CurrentLoan, MaxLoan, Notifications and Outstanding branches build their header from
        // the token carried in the request, not from bearerToken.
        val result = when(requestService) {
            is CreateOkraCustomerRequest -> api.createOkraCustomer("Bearer $bearerToken", requestService)
            is CreateOkraBankRequest -> api.addBankDetails("Bearer $bearerToken", requestService)
            is CreateMonoCustomerRequest -> api.getMonoCode("Bearer $bearerToken", requestService)
            is CurrentLoanRequest -> api.checkExistingLoan("Bearer ${requestService.token}" )
            is MaxLoanRequest -> api.checkMaxLoan("Bearer ${requestService.token}" )
            is CalculateInterestRequest -> api.calculateInterest(bearerToken, requestService)
            is ApplyForLoanRequest -> api.applyForLoan("Bearer $bearerToken", requestService)
            is RequestSearchSolbenex -> api.searchPallies( "Bearer $bearerToken", requestService)
            is AddSolbenexRequest -> api.addPallies( "Bearer $bearerToken", requestService)
            is NotificationsRequest ->  api.getNewNotifications("Bearer ${requestService.token}")
            is RequestSearchLoan -> api.fetchVoucherUser("Bearer $bearerToken", requestService)
            is RequestVouch -> api.vouchNow("Bearer $bearerToken", requestService)
            is CancelLoanRequest -> api.cancelLoan("Bearer $bearerToken", requestService)
            is RequestReadNotification ->  api.markNotificationsRead( "Bearer $bearerToken", requestService )
            is ExtendLoanRequest ->  api.extendLoan( "Bearer $bearerToken", requestService )
            is RequestPayBack -> api.repayBit("Bearer $bearerToken", requestService)
            is InvoiceRequest -> api.viewTicket("Bearer $bearerToken", requestService)
            is AcceptInvoiceRequest -> api.confirmTicket("Bearer $bearerToken", requestService)
            is OutstandingRequest -> api.getCurrentAmount("Bearer ${requestService.token}")
            is DeclineVouchRequest -> api.declineVouchRequest("Bearer $bearerToken", requestService)
            else -> null
        }
        // An unmatched request type leaves result null, so nothing is emitted and the collector
        // sees an empty flow.
        if (result != null) {
            if (result.isSuccessful) {
                // These three request types report plain true, while every other type gets its
                // body parsed.
                val success2 = if (requestService is RequestReadNotification || requestService is DeclineVouchRequest || requestService is ExtendLoanRequest) {
                    // These requests have no data to parse, so success is reported as true
                    true
                } else {
                    // For every other type, the body's data field is parsed into
                    // ResponseOutstanding; a failed cast or parse throws into the catch.
                    val success = result.body() as ApiResult?
                    GsonBuilder().create().fromJson(success?.data, ResponseOutstanding::class.java)
                }
                emit(Result.Success(success2))
            } else {
                // For a non-2xx status, the error text comes from ErrorMessageMapper, which
                // receives both the response and the original request.
                emit(Result.Failed(ErrorMessageMapper.toErrorMessage(result, requestService)))
            }
        }
    } catch (e: Exception) {
        val message = e.localizedMessage
        // localizedMessage may be null; the safe call then yields null, which is not equal to
        // true, so the generic message is sent. For example, a DNS failure whose message contains
        // "Unable to resolve host" gets the no-internet text.
        if(message?.contains("Unable to resolve host") == true){
            emit(Result.Failed("No internet, connect to internet and try again."))
        }
        else emit(Result.Failed("An error occurred, try again."))
    }
}
}
