/*
 * Sends one loan-related API request as a flow block and emits the outcome as a Result.
 * LoanExecuteContinuation3 holds the request and token and, when invoked with a collector, passes
 * both to execute. execute builds the Retrofit service, picks the endpoint by the request's
 * runtime type and emits Success or Failed. Each call builds its own HTTP client and service, so
 * requests share no state. Nothing is emitted when the request type matches no branch.
 */
package app.loan

import app.api.ApiResult
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import api.LoanApi
import app.api.toErrorMessage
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
import app.loan2.MessageResponse
import retrofit2.Response as HttpResponse
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class LoanExecuteContinuation3(
    private val request: Any,
    private val token: String
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    /**
     * Delegates to execute with the stored values, so most request types put the constructor's
     * token in the Bearer header.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) = collector.execute(request, token)

/**
 * Builds the client and LoanApi service on every call, maps the request's class to one endpoint,
 * and turns the HTTP response or any thrown exception into an emitted Result.
 */
suspend fun FlowCollector<Result<Any?>>.execute(
    request: Any,
    token: String,
) {
    // The base URL is fixed, so every request type goes to the same host and only the endpoint
    // method differs.
    val retrofitBuilder = RetrofitBuilders.createRetrofitBuilder("https://api.lender.example")
    val gsonBuilder = GsonConverterFactory.create()

    val httpClient = OkHttpBuilderUtil.addInterceptor(
        retrofitBuilder.converterFactories(), gsonBuilder
    )

    // Reads and writes wait up to 60 seconds and connecting waits up to 90 seconds; a call that
    // runs past these limits throws, and the catch below handles it.
    httpClient.readTimeout(
        timeout = 60L,
        unit = TimeUnit.SECONDS
    )

    httpClient.writeTimeout(
        timeout = 60L,
        unit = TimeUnit.SECONDS
    )
    httpClient.connectTimeout(
        timeout = 90L,
        unit = TimeUnit.SECONDS
    )

    val logging = LoggingInterceptor()
    // BASIC logs only the request and response lines, not headers or bodies.
    logging.setLevel(LoggingInterceptor.Level.BASIC)

    val builder = httpClient.interceptors()

    val service: LoanApi = ServiceFactory.createService(
        client = builder,
        loggingInterceptor = logging,
        okHttpClientBuilder = httpClient,
        retrofitBuilder = retrofitBuilder,
        serviceName = "retrofit",
        serviceClass = LoanApi::class.java,
    )

    try {

        // CurrentLoanRequest, MaxLoanRequest, NotificationsRequest and OutstandingRequest take the
        // header from their own token field, not the constructor token. For a MaxLoanRequest whose
        // token is abc, the header is Bearer abc whatever was passed in. CalculateInterestRequest
        // passes token with no Bearer prefix. Any other type gives null.
        val responseBody: HttpResponse<*>? = when (request) {

            is CreateOkraCustomerRequest -> service.createOkraCustomer("Bearer $token", request)
            is CreateOkraBankRequest -> service.addBankDetails("Bearer $token", request)
            is CreateMonoCustomerRequest -> service.getMonoCode("Bearer $token", request)
            is CurrentLoanRequest -> service.checkExistingLoan("Bearer ${request.token}")
            is MaxLoanRequest -> service.checkMaxLoan("Bearer ${request.token}")
            is CalculateInterestRequest -> service.calculateInterest(
                authorization = token,
                request
            )

            is ApplyForLoanRequest -> service.applyForLoan("Bearer $token", request)

            is RequestSearchSolbenex -> service.searchPallies("Bearer $token", request)
            is AddSolbenexRequest -> service.addPallies("Bearer $token", request)
            is NotificationsRequest -> service.getNewNotifications("Bearer ${request.token}")
            is RequestSearchLoan -> service.fetchVoucherUser("Bearer $token", request)
            is RequestVouch -> service.vouchNow("Bearer $token", request)
            is CancelLoanRequest -> service.cancelLoan("Bearer $token", request)
            is RequestReadNotification -> service.markNotificationsRead("Bearer $token", request)
            is ExtendLoanRequest -> service.extendLoan("Bearer $token", request)
            is RequestPayBack -> service.repayBit("Bearer $token", request)
            is InvoiceRequest -> service.viewTicket("Bearer $token", request)
            is AcceptInvoiceRequest -> service.confirmTicket("Bearer $token", request)
            is OutstandingRequest -> service.getCurrentAmount("Bearer ${request.token}")

            is DeclineVouchRequest -> service.declineVouchRequest("Bearer $token", request)
            else -> null


        }


        // A null response, which comes from an unmatched request type, skips this block, so the
        // flow completes without emitting.
        responseBody?.let { data ->
            if (data.isSuccessful()) {

                val serverResponse: Any?
                val responseData = when (request) {

                    is RequestReadNotification, is DeclineVouchRequest, is ExtendLoanRequest -> {
                        // These three types report success as true without reading the body, so a
                        // successful DeclineVouchRequest emits Success(true).
                        serverResponse = true
                        serverResponse
                    }

                    else -> {
                        // Other types expect the body to be an ApiResult, and its data field is
                        // parsed into a MessageResponse. A non-null body of another type throws a
                        // ClassCastException, which the catch turns into the generic error.
                        serverResponse = data.body() as ApiResult?
                        GsonBuilder().create().fromJson(
                            serverResponse?.data,
                            MessageResponse::class.java
                        )
                    }

                }

                emit(Result.Success(responseData))

            }
            else {
                // A response that is not successful becomes a message through toErrorMessage,
                // which also receives the request.
                emit(
                    Result.Failed(
                        data.toErrorMessage(request)
                    )
                )
            }
        }

    } catch (e: Exception) {
        // Failures are told apart only by message text. A host that cannot be resolved gets the
        // connectivity message. Every other exception, including one with a null message, gets the
        // generic one.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            emit(Result.Failed("An error occurred, try again."))
        }
    }

}
}
