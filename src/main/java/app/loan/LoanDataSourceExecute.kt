/*
 * Sends one loan-related request to the lender API and emits its outcome into the collecting flow
 * as a Result<Boolean>. Each call builds its own Retrofit/OkHttp client and a LoanApi proxy. It
 * then picks the endpoint by the request's runtime type and maps an HTTP success to a Boolean. An
 * HTTP failure goes through ErrorMessageMapper, and a thrown exception becomes a fixed user-facing
 * message. At most one value is emitted per call.
 */
package app.loan

import api.LoanApi
import com.google.gson.Gson
import com.miverix.domain.utils.Result
import converter.JsonConverterFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import kotlinx.coroutines.CancellationException
import retrofit2.Response as HttpResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import requests.*
import app.api.ApiResult
import app.api.ErrorMessageMapper
import java.util.concurrent.TimeUnit

/**
 * Most branches add the "Bearer " prefix to token themselves, so callers pass the bare token.
 */
suspend fun FlowCollector<Result<Boolean>>.loanDataSourceExecute(request: Any, token: String) {

    val baseUrl = "https://api.lender.example"
    val retrofitBuilder = RetrofitBuilders.createRetrofitBuilder(baseUrl)
    val converterFactory = JsonConverterFactory.create()
    val okHttpBuilder =
        OkHttpBuilderUtil.addInterceptor(retrofitBuilder.converterFactories, converterFactory)
    okHttpBuilder.setConnectTimeout(60, TimeUnit.SECONDS)
    okHttpBuilder.setReadTimeout(60, TimeUnit.SECONDS)
    // The write timeout is longer than the connect and read timeouts, so sending a request body
    // may take up to 90 seconds before it fails.
    okHttpBuilder.setWriteTimeout(90, TimeUnit.SECONDS)

    val loggingInterceptor = LoggingInterceptor()
    // At BASIC, the log holds request and response lines only, not headers or bodies.
    loggingInterceptor.setLevel(Level.BASIC)

    val loanApi = ServiceFactory.create(
        okHttpBuilder.client,
        loggingInterceptor,
        okHttpBuilder,
        retrofitBuilder,
        "retrofit",
        LoanApi::class.java
    ) as LoanApi

    // Stays null only on the early return below, which leaves the collector with no emission.
    var outcome: Result<Boolean>? = null
    try {
        var httpResponse: HttpResponse<ApiResult?>? = null

        // A request whose type matches no branch leaves httpResponse null.
        when (request) {

            is RequestSearchSolbenex -> {
                httpResponse = loanApi.searchPallies("Bearer $token", request)

            }

            is AddSolbenexRequest -> {
                httpResponse = loanApi.addPallies("Bearer $token", request)

            }

            is LoanApplicationRequest -> {
                httpResponse = loanApi.applyForLoan("Bearer $token", request)
            }

            is NotificationsRequest -> {
                // This branch, LoanHistoryRequest, ActiveLoansRequest and OutstandingRequest take
                // the token from the request object, not the token parameter.
                httpResponse = loanApi.getNewNotifications("Bearer ${request.token}")
            }

            is LoanHistoryRequest -> {
                httpResponse = loanApi.getLoanHistory("Bearer ${request.token}")
            }

            is VerifyAccountRequest -> {
                // the token goes out without the "Bearer " prefix here
                httpResponse = loanApi.verifyAccount(token, request)
            }

            is RequestSearchLoan -> {
                httpResponse = loanApi.fetchVoucherUser("Bearer $token", request)
            }

            is RequestVouch -> {
                httpResponse = loanApi.vouchNow("Bearer $token", request)
            }

            is CancelLoanRequest -> {
                httpResponse = loanApi.cancelLoan("Bearer $token", request)
            }

            is ActiveLoansRequest -> {
                httpResponse = loanApi.getActiveLoans("Bearer ${request.token}")
            }

            is AcceptVouchRequest -> {
                httpResponse = loanApi.acceptVouch("Bearer $token", request)
            }

            is WithdrawRequest -> {
                httpResponse = loanApi.withdraw("Bearer $token", request)
            }

            is DisburseLoanRequest -> {
                httpResponse = loanApi.disburseLoan("Bearer $token", request)
            }

            is RequestReadNotification -> {
                httpResponse = loanApi.markNotificationsRead("Bearer $token", request)
            }

            is ExtendLoanRequest -> {
                httpResponse = loanApi.extendLoan("Bearer $token", request)
            }

            is RequestPayBack -> {
                httpResponse = loanApi.repayBit("Bearer $token", request)
            }

            is InvoiceRequest -> {
                httpResponse = loanApi.viewTicket("Bearer $token", request)
            }

            is AcceptInvoiceRequest -> {
                httpResponse = loanApi.confirmTicket("Bearer $token", request)
            }

            is OutstandingRequest -> {
                httpResponse = loanApi.getCurrentAmount("Bearer ${request.token}")
            }

            is DeclineVouchRequest -> {
                httpResponse = loanApi.declineVouchRequest("Bearer $token", request)
            }

        }

        // Unmatched request types end here silently: nothing is emitted and no error is reported.
        if (httpResponse == null) return

        if (httpResponse.isSuccessful) {
            val response = when (request) {

                // treated as success without reading the body
                is RequestReadNotification, is DeclineVouchRequest, is ExtendLoanRequest -> {
                    true
                }

                else -> {
                    // The other types read the body's data field and have Gson parse it as a
                    // Boolean. For example, a data value of true yields Success(true).
                    val result = httpResponse.body()
                    val gson = Gson()
                    gson.fromJson(result?.data, Boolean::class.java)
                }
            }

            outcome = Result.Success(response)
        } else {
            // The mapper gets both the response and the original request, so the message can
            // depend on which operation failed.
            val erroMessage = ErrorMessageMapper.toErrorMessage(httpResponse, request)
            outcome = Result.Failed(erroMessage)
        }

    } catch (e: Exception) {
        // Cancellation is rethrown rather than turned into a Failed result, so coroutine
        // cancellation still reaches the caller.
        if (e is CancellationException) throw e
        // A message containing that phrase is treated as no connectivity; every other exception
        // gets the generic message.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            outcome = Result.Failed("No internet, connect to internet and try again.")
        } else
            outcome = Result.Failed("An error occurred, try again.")
    }
    // The let guard skips emission only in the unmatched-type case; every other path has set
    // outcome by this point.
    outcome?.let { emit(it) }
}
