/*
 * Sends one loan-related request to the lending API and emits its outcome into a flow. The execute
 * extension builds a new Retrofit client with timeouts and logging on every call, picks the
 * LoanApi endpoint from the runtime type of the request, and turns the HTTP response into a
 * Result. A successful response becomes Success carrying either a fixed true or a Boolean read
 * from the body's data. An unsuccessful response becomes Failed with a mapped message, and a
 * thrown exception becomes Failed with a fixed message.
 */
package app.loan

import app.remote.ApiHost
import app.api.ApiResult
import app.api.ErrorMessageMapper
import api.LoanApi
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
import retrofit2.Response as HttpResponse
import com.google.gson.Gson
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Emits at most one Result; a request of any type not listed below returns without emitting
 * anything. Most endpoints take bearerToken, but some use the token field carried inside the
 * request instead.
 */
suspend fun <T : Any> FlowCollector<Result<T?>>.execute(
        request: Any,
        bearerToken: String
    ) {
        val retrofitBuilder = Retrofit.Builder().baseUrl(ApiHost.of("https://api.lending.example"))
        val converterFactory = GsonConverterFactory.create()
        retrofitBuilder.addConverterFactory(converterFactory)
        val client = OkHttpClient.Builder()
        // Connect and read wait up to 60 seconds, while write waits up to 90 seconds.
        client.connectTimeout(60, TimeUnit.SECONDS)
        client.readTimeout(60, TimeUnit.SECONDS)
        client.writeTimeout(90, TimeUnit.SECONDS)

        val logging = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not the headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // keep the bearer token out of the logs
        logging.redactHeader("Authorization")
        client.addInterceptor(logging)

        val network = retrofitBuilder.client(client.build()).build()
            .create(LoanApi::class.java)

        try {
            // The endpoint is chosen by the request's runtime class, and the first matching branch
            // wins.
            val networkResult: HttpResponse<ApiResult> = when (request) {
                is CreateOkraCustomerRequest -> network.createOkraCustomer(
                    "Bearer $bearerToken",
                    request
                )
                is CreateOkraBankRequest -> network.addBankDetails("Bearer $bearerToken", request)
                is CreateMonoCustomerRequest -> network.getMonoCode("Bearer $bearerToken", request)
                is CurrentLoanRequest -> network.checkExistingLoan(
                    "Bearer ${request.token}"
                )
                is MaxLoanRequest -> {
                    // MaxLoanRequest, OutstandingRequest, CurrentLoanRequest and
                    // NotificationsRequest send only a header built from their own token, with no
                    // request body.
                    val token = "Bearer ${request.token}"
                    network.checkMaxLoan("$token")
                }
                is CalculateInterestRequest -> network.calculateInterest(bearerToken, request)
                is ApplyForLoanRequest -> network.applyForLoan("Bearer $bearerToken", request)
                is RequestSearchSolbenex -> network.searchPallies("Bearer $bearerToken", request)
                is AddSolbenexRequest -> network.addPallies("Bearer $bearerToken", request)
                is NotificationsRequest -> network.getNewNotifications(
                    "Bearer ${request.token}"
                )
                is RequestSearchLoan -> network.fetchVoucherUser("Bearer $bearerToken", request)
                is RequestVouch -> network.vouchNow("Bearer $bearerToken", request)
                is CancelLoanRequest -> network.cancelLoan("Bearer $bearerToken", request)
                is RequestReadNotification -> network.markNotificationsRead(
                    "Bearer $bearerToken",
                    request
                )
                is ExtendLoanRequest -> network.extendLoan("Bearer $bearerToken", request)
                is RequestPayBack -> network.repayBit("Bearer $bearerToken", request)
                is InvoiceRequest -> network.viewTicket("Bearer $bearerToken", request)
                is AcceptInvoiceRequest -> network.confirmTicket("Bearer $bearerToken", request)
                is OutstandingRequest -> {
                    val token = "Bearer ${request.token}"
                    network.getCurrentAmount("$token")
                }
                is DeclineVouchRequest -> network.declineVouchRequest("Bearer $bearerToken", request)
                else -> return
            }

            // isSuccessful means the HTTP status is in the 200 to 299 range.
            if (networkResult.isSuccessful) {
                // Read-notification, decline-vouch and extend-loan requests report true without
                // reading the body. Every other request parses data as a boxed Boolean, so data
                // "false" yields false, and a missing body or null data yields null.
                val data: Any? =
                    if (request is RequestReadNotification || request is DeclineVouchRequest || request is ExtendLoanRequest) true
                    else Gson().fromJson(networkResult.body()?.data, Boolean::class.javaObjectType)
                emit(Result.Success(data) as Result<T?>)
            } else {
                // The failure text comes from ErrorMessageMapper, which is given both the response
                // and the original request.
                emit(Result.Failed(ErrorMessageMapper.toErrorMessage(networkResult,
                    request)) as Result<T?>)
            }
        } catch (e: Exception) {
            // A message containing "Unable to resolve host" is treated as lost connectivity. Any
            // other exception, including one with a null message, gets the generic text.
            if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                emit(Result.Failed("No internet, connect to internet and try again."))
            } else
                emit(Result.Failed("An error occurred, try again."))

        }
    }
