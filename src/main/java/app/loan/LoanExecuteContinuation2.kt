/*
 * Sends one loan-related API request inside a flow and emits at most one Result for it. The class
 * is the flow block: invoke passes the collector, the request and the token stored at construction
 * to the execute extension. execute builds a Retrofit service with Gson conversion, timeouts and
 * basic logging. It then picks the LoanApi call by the request's runtime type and turns the HTTP
 * response or any exception into Result.Success or Result.Failed. New builders are made on every
 * call, so calls share no client state.
 */
package app.loan

import network.converter.GsonConverterFactory
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.data.request.*
import app.loan2.ResponseSearchLoan
import retrofit2.Response as HttpResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import api.LoanApi
import com.google.gson.Gson
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class LoanExecuteContinuation2(
    private val request: Any?,
    private val token: String
) : suspend (FlowCollector<Result<*>>) -> Unit {
    /**
     * The token is fixed when the block is built, so each flow run reuses that same token.
     */
    override suspend fun invoke(collector: FlowCollector<Result<*>>) = collector.execute(request, token)

/**
 * Emits nothing for an unmatched request type. Otherwise it emits exactly one Success or Failed,
 * and exceptions thrown in the try block become Failed instead of escaping.
 */
suspend fun FlowCollector<Result<*>>.execute(request: Any?, accessToken: String) {
    val retrofitBuilder = RetrofitBuilders.createRetrofitBuilder("https://api.loans.example")
    val converterFactory = GsonConverterFactory.create()
    val builder = OkHttpBuilderUtil.addInterceptor(retrofitBuilder.converterFactories(), converterFactory)
    // Connect and read time out after 60 seconds and write after 90.
    builder.connectTimeout(60, TimeUnit.SECONDS)
    builder.readTimeout(60, TimeUnit.SECONDS)
    builder.writeTimeout(90, TimeUnit.SECONDS)
    val logger: HttpLoggingInterceptor = HttpLoggingInterceptor()
    // BASIC logs only request and response lines, not headers or bodies.
    logger.level = HttpLoggingInterceptor.Level.BASIC


    val designApi = ServiceFactory.createService(
        builder.interceptors(),
        logger,
        builder,
        retrofitBuilder,
        "retrofit",
        LoanApi::class.java
    )
    try {
        // The first matching branch wins. CurrentLoanRequest, MaxLoanRequest, NotificationsRequest
        // and OutstandingRequest use their own token field instead of accessToken.
        // CalculateInterestRequest sends accessToken without the "Bearer " prefix.
        val response: HttpResponse<*>? = when (request) {
            is CreateOkraCustomerRequest -> designApi.createOkraCustomer("Bearer ${accessToken.toString()}", request)
            is CreateOkraBankRequest -> designApi.addBankDetails("Bearer ${accessToken.toString()}", request)
            is CreateMonoCustomerRequest -> designApi.getMonoCode("Bearer ${accessToken.toString()}", request)
            is CurrentLoanRequest -> designApi.checkExistingLoan("Bearer ${request.token.toString()}")
            is MaxLoanRequest -> designApi.checkMaxLoan("Bearer ${request.token.toString()}")
            is CalculateInterestRequest -> designApi.calculateInterest(accessToken.toString(), request)
            is ApplyForLoanRequest -> designApi.applyForLoan("Bearer ${accessToken.toString()}", request)
            is RequestSearchSolbenex -> designApi.searchPallies("Bearer ${accessToken.toString()}", request)
            is AddSolbenexRequest -> designApi.addPallies("Bearer ${accessToken.toString()}", request)
            is NotificationsRequest -> designApi.getNewNotifications("Bearer ${request.token.toString()}")
            is RequestSearchLoan -> designApi.fetchVoucherUser("Bearer ${accessToken.toString()}", request)
            is RequestVouch -> designApi.vouchNow("Bearer ${accessToken.toString()}", request)
            is CancelLoanRequest -> designApi.cancelLoan("Bearer ${accessToken.toString()}", request)
            is RequestReadNotification -> designApi.markNotificationsRead("Bearer ${accessToken.toString()}", request)
            is ExtendLoanRequest -> designApi.extendLoan("Bearer ${accessToken.toString()}", request)
            is RequestPayBack -> designApi.repayBit("Bearer ${accessToken.toString()}", request)
            is InvoiceRequest -> designApi.viewTicket("Bearer ${accessToken.toString()}", request)
            is AcceptInvoiceRequest -> designApi.confirmTicket("Bearer ${accessToken.toString()}", request)
            is OutstandingRequest -> designApi.getCurrentAmount("Bearer ${request.token.toString()}")
            is DeclineVouchRequest -> designApi.declineVouchRequest("Bearer ${accessToken.toString()}", request)
            else -> null
        }

        // Unsupported request types emit nothing
        if (response == null) return

        if (response.isSuccessful()) {
            // These three types skip body parsing and report plain true. Every other type parses
            // ApiResult.data as ResponseSearchLoan, whatever request was sent. A null body passes
            // null data to Gson.
            val responseObject = when (request) {
                is RequestReadNotification, is DeclineVouchRequest, is ExtendLoanRequest -> {
                    true
                }
                else -> {
                    Gson().fromJson(
                        (response.body() as ApiResult?)?.data,
                        ResponseSearchLoan::class.java
                    )
                }
            }
            emit(Result.Success(responseObject))
        } else {
            // The mapper sees both response and request, and a null message becomes an empty
            // string.
            val error: String? = ErrorMessageMapper.toErrorMessage(response, request)
            emit(Result.Failed(error.orEmpty()))

        }

    } catch (e: Exception) {
        // Host lookup failures, such as having no network, are recognised only by their message
        // text. Any other exception gets the generic message.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            emit(Result.Failed("An error occurred, try again."))
        }

    }
}
}
