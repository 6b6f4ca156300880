/*
 * Sends one loan-related request to a remote lending API and reports the outcome as a single value
 * in a coroutine flow. `execute` first builds a Retrofit builder and an OkHttp builder with
 * timeouts and request logging, and hands both to `ServiceFactory` to get a `LoanApi`. It then
 * picks the endpoint and the authorization value from the runtime type of `request`. A 2xx
 * response becomes `Result.Success` and any other status becomes `Result.Failed` with a mapped
 * message. Thrown exceptions become `Result.Failed` with one of two fixed messages, and unknown
 * request types emit nothing.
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
import retrofit2.Response as HttpResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.miverix.domain.utils.Result
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * `request` is typed `Any` because only its runtime class, checked in `execute`, decides which
 * endpoint is called; `token` is the credential for most calls but is ignored by the four request
 * types that carry their own token.
 */
internal class LoanDataSourceExecute3(
    private val request: Any,
    private val token: String,
) {

    /**
     * Declared as an extension on `FlowCollector` so it can call `emit` directly, which means it
     * must run inside a flow builder or collector scope; each call builds a fresh client and
     * service and emits at most one value.
     */
    suspend fun FlowCollector<Result<Any?>>.execute() {
        val retrofitBuilder = RetrofitBuilders.createRetrofitBuilder("https://api.lending.example")
        // The builder returned here is the `client` that receives the timeouts below and is then
        // passed, together with its interceptor list, to `ServiceFactory`.
        val client = OkHttpBuilderUtil.addInterceptor(
            retrofitBuilder.converterFactories(),
            GsonConverterFactory.create()
        )
        // Connect and read each wait up to 60 seconds and write up to 90; when one runs out, the
        // exception lands in the catch below and gets the generic message, since its text does not
        // name a host lookup.
        client.connectTimeout(60, TimeUnit.SECONDS)
        client.readTimeout(60, TimeUnit.SECONDS)
        client.writeTimeout(90, TimeUnit.SECONDS)
        val interceptor = HttpLoggingInterceptor()
        // BASIC level logs only the request line and response status of every call made through
        // this client.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // The logging interceptor is passed apart from the builder's own interceptor list, and the
        // same Retrofit builder that holds the base address is reused for the service.
        val api = ServiceFactory.create<LoanApi>(
            interceptors = client.interceptors(),
            loggingInterceptor = interceptor,
            okHttpBuilder = client,
            retrofitBuilder = retrofitBuilder,
            serviceName = "retrofit",
            serviceClass = LoanApi::class.java
        )

        // The try covers both the network call and the body parsing, so a parse error is reported
        // the same way as a failed request.
        try {
            // The response is nullable only because the fallback branch yields null.
            val response: HttpResponse<ApiResult>? = when (request) {
                is CreateOkraCustomerRequest -> {
                    // Most branches wrap the constructor token with `createBearerToken` and send
                    // the request object itself as the call body.
                    api.createOkraCustomer(
                        authorization = createBearerToken(token = token),
                        createOkraCustomerRequest = request
                    )
                }
                is CreateOkraBankRequest -> {
                    api.addBankDetails(
                        authorization = createBearerToken(token = token),
                        createOkraBankRequest = request
                    )
                }
                is CreateMonoCustomerRequest -> {
                    api.getMonoCode(
                        authorization = createBearerToken(token = token),
                        createMonoCustomerRequest = request
                    )
                }
                is CurrentLoanRequest -> {
                    // `CurrentLoanRequest`, `MaxLoanRequest`, `NotificationsRequest` and
                    // `OutstandingRequest` take the token from the request instead of the
                    // constructor and send no body.
                    api.checkExistingLoan(
                        authorization = createBearerToken(token = request.token)
                    )
                }
                is MaxLoanRequest -> {
                    api.checkMaxLoan(
                        authorization = createBearerToken(token = request.token)
                    )
                }
                is CalculateInterestRequest -> {
                    // the token is sent as is, without the bearer prefix
                    api.calculateInterest(
                        authorization = token,
                        calculateInterestRequest = request
                    )
                }
                is ApplyForLoanRequest -> {
                    api.applyForLoan(
                        authorization = createBearerToken(token = token),
                        applyForLoanRequest = request
                    )
                }
                is RequestSearchSolbenex ->
                    api.searchPallies(
                        authorization = createBearerToken(token = token),
                        requestSearchSolbenex = request
                    )
                is AddSolbenexRequest ->
                    api.addPallies(
                        authorization = createBearerToken(token = token),
                        addSolbenexRequest = request
                    )
                is NotificationsRequest ->
                    api.getNewNotifications(authorization = createBearerToken(token = request.token))
                is RequestSearchLoan ->
                    api.fetchVoucherUser(
                        authorization = createBearerToken(token = token),
                        requestSearchLoan = request
                    )
                is RequestVouch ->
                    api.vouchNow(authorization = createBearerToken(token = token),requestVouch = request)
                is CancelLoanRequest ->
                    api.cancelLoan(
                        authorization = createBearerToken(token = token),
                        cancelLoanRequest = request
                    )
                is RequestReadNotification ->
                    api.markNotificationsRead(
                        authorization = createBearerToken(token = token),
                        requestReadNotification = request
                    )
                is ExtendLoanRequest ->
                    api.extendLoan(
                        authorization = createBearerToken(token = token),
                        extendLoanRequest = request
                    )
                is RequestPayBack ->
                    api.repayBit(
                        authorization = createBearerToken(token = token),
                        requestPayBack = request
                    )
                is InvoiceRequest ->
                    api.viewTicket(
                        authorization = createBearerToken(token = token),
                        invoiceRequest = request
                    )
                is AcceptInvoiceRequest ->
                    api.confirmTicket(
                        authorization = createBearerToken(token = token),
                        acceptInvoiceRequest = request
                    )
                is OutstandingRequest -> api.getCurrentAmount(createBearerToken(token = request.token))
                is DeclineVouchRequest ->
                    api.declineVouchRequest(
                        authorization = createBearerToken(token = token),
                        declineVouchRequest = request
                    )
                else -> null
            }
            // unknown request types emit nothing
            if (response == null) return

            // `isSuccessful` holds only for status codes 200 to 299.
            if (response.isSuccessful()) {
                val body = response.body() as ApiResult?
                val data: Any? = when (request) {
                    is RequestReadNotification, is ExtendLoanRequest, is DeclineVouchRequest->
                        true
                    else -> GsonBuilder().create().fromJson(body?.data, Boolean::class.java)
                }
                // Read-notification, extend-loan and decline-vouch calls report `true` whatever
                // the body holds; every other type parses the body's data as a `Boolean`, so a
                // missing body or data gives `Success(null)`, and a non-boolean value throws into
                // the catch.
                emit(Result.Success(data))
            } else {
                // The mapper gets the request as well as the failed response, so the message it
                // builds can depend on which call was made.
                val message = ErrorMessageMapper.toErrorMessage(response, request)
                emit(Result.Failed(message))
            }
        } catch (e: Exception) {
            // `localizedMessage` may be null; comparing the `?.contains` result with `== true`
            // sends a null message to the generic branch.
            val message = e.localizedMessage
            // a failed host lookup is reported as missing connectivity
            if (message?.contains("Unable to resolve host") == true) {
                emit(Result.Failed("No internet, connect to internet and try again."))
            } else {
                // Timeouts, parse errors and any other exception without the host-lookup text all
                // end up with this one message.
                emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
}
