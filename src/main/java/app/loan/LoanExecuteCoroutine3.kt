/*
 * Sends one loan-related API call inside a flow and emits its outcome as a Result.
 * LoanExecuteCoroutine3 is a suspend function type over a FlowCollector, so it can be handed to a
 * flow builder, and invoking it forwards the stored request and token to execute. execute builds
 * its own Retrofit client, picks the LoanApi endpoint by the request's runtime type, then turns
 * the HTTP response, or any exception thrown on the way, into a Success or Failed emission. A
 * request of an unmatched type emits nothing.
 */
package app.loan

import api.LoanApi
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
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class LoanExecuteCoroutine3(
    private val request: Any,
    private val token: String
) : suspend (FlowCollector<Result<Any?>>) -> Unit {
    /**
     * Passes the collector through as the receiver, so execute's emit calls go straight to whoever
     * collects this flow.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) = collector.execute(request, token)

/**
 * Written as an extension on FlowCollector so that emit can be called directly from inside the
 * request handling.
 */
internal suspend fun FlowCollector<Result<Any?>>.execute(
    request: Any,
    token: String
) {
    // A new builder and client are made on every call, so any change to these settings applies to
    // every request type at once.
    val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.lender.example")

    val converter = GsonConverterFactory.create()

    retrofitBuilder.addConverterFactory(converter)
    val okHttpBuilder = OkHttpClient.Builder()

    // A slow upload can run for up to 90 seconds before the write times out. A timeout lands in
    // the catch block and is reported with the generic error message.
    okHttpBuilder.connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(90L, TimeUnit.SECONDS)
    // BASIC logs only the request and response lines, not headers or bodies.
    val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    okHttpBuilder.addInterceptor(logging)

    // The converter and the OkHttp client must both be attached before build(), because the built
    // Retrofit instance does not pick up later changes to the builder.
    val retrofit = retrofitBuilder.client(okHttpBuilder.build()).build()
    val service = retrofit.create(LoanApi::class.java)

    try {
        // Most branches prefix the token passed into execute. For token "abc", the header is
        // "Bearer abc". CurrentLoanRequest, MaxLoanRequest, NotificationsRequest and
        // OutstandingRequest instead take the token from the request object and ignore the
        // parameter. Any other type falls to else and yields null.
        val response = when (request) {
            is CreateOkraCustomerRequest -> service.createOkraCustomer(
                bearerToken = "Bearer $token",
                createOkraCustomerRequest = request
            )
            is CreateOkraBankRequest -> service.addBankDetails(
                bearerToken = "Bearer $token",
                createOkraBankRequest = request
            )
            is CreateMonoCustomerRequest -> service.getMonoCode(
                bearerToken = "Bearer $token",
                createMonoCustomerRequest = request
            )
            is CurrentLoanRequest -> service.checkExistingLoan(
                bearerToken = "Bearer ${request.token}"
            )
            is MaxLoanRequest -> service.checkMaxLoan(
                bearerToken = "Bearer ${request.token}"
            )
            // This endpoint takes the token without the "Bearer " prefix
            is CalculateInterestRequest -> service.calculateInterest(
                bearerToken = token,
                calculateInterestRequest = request
            )
            is ApplyForLoanRequest -> service.applyForLoan(
                bearerToken = "Bearer $token",
                applyForLoanRequest = request
            )
            is RequestSearchSolbenex -> service.searchPallies(
                bearerToken = "Bearer $token",
                requestSearchSolbenex = request
            )
            is AddSolbenexRequest -> service.addPallies(
                bearerToken = "Bearer $token",
                addSolbenexRequest = request
            )
            is NotificationsRequest -> service.getNewNotifications(
                bearerToken = "Bearer ${request.token}"
            )
            is RequestSearchLoan -> service.fetchVoucherUser(
                bearerToken = "Bearer $token",
                requestSearchLoan =request
            )
            is RequestVouch -> service.vouchNow(
                bearerToken = "Bearer $token",
                requestVouch =request
            )
            is CancelLoanRequest -> service.cancelLoan(
                bearerToken = "Bearer $token",
                cancelLoanRequest = request
            )
            is RequestReadNotification -> service.markNotificationsRead(
                bearerToken = "Bearer $token",
                requestReadNotification =request
            )
            is ExtendLoanRequest -> service.extendLoan(
                bearerToken = "Bearer $token",
                extendLoanRequest = request
            )
            is RequestPayBack -> service.repayBit(
                bearerToken = "Bearer $token",
                requestPayBack = request
            )
            is InvoiceRequest -> service.viewTicket(
                bearerToken = "Bearer $token",
                invoiceRequest = request
            )
            is AcceptInvoiceRequest -> service.confirmTicket(
                bearerToken = "Bearer $token",
                acceptInvoiceRequest = request
            )
            is OutstandingRequest -> service.getCurrentAmount(
                bearerToken = "Bearer ${request.token}",
            )
            is DeclineVouchRequest -> service.declineVouchRequest(
                bearerToken = "Bearer $token",
                declineVouchRequest  = request
            )
            else -> null
        }

        // Null comes only from the else branch. Returning here emits nothing, so the collector
        // sees the flow finish empty.
        if (response == null) return

        // In Retrofit, isSuccessful means a status code from 200 to 299. Any other code goes to
        // the error mapper below.
        if (response.isSuccessful) {


            when (request) {

                // These requests report plain success without parsing the body
                is RequestReadNotification,
                is DeclineVouchRequest,
                is ExtendLoanRequest -> {
                    emit(Result.Success(true))
                    return
                }

                else -> {
                    // The other request types take their success value from the data field of the
                    // response body, converted to a Boolean by Gson.
                    val gson = GsonBuilder().create()

                    emit(Result.Success(gson.fromJson<Boolean>(response.body()?.data, Boolean::class.java)))
                    return
                }
            }


        } else {
            // The user-facing text is built from both the failed response and the request that
            // caused it.
            val errorMessage = ErrorMessageMapper.toErrorMessage(response, request)
            emit(Result.Failed(errorMessage))
            return
        }
    } catch (e: Exception){
        // The exception is told apart only by its message text. A null localizedMessage makes the
        // safe call yield null, which is not true, so it falls to the generic message.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            emit(Result.Failed("An error occurred, try again."))
        }
    }
}
}
