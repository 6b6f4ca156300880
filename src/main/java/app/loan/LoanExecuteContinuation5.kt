/*
 * Makes one loan-service call, chosen by the runtime type of `request`, and emits a single Result
 * to the collector. Each call builds its own HTTP client and LoanApi, then a `when` on the request
 * type picks the endpoint and how the token is attached. A 2xx response becomes Result.Success,
 * either a fixed true or a Boolean parsed from the body's `data`. Non-2xx responses and thrown
 * exceptions become Result.Failed with a mapped or fixed message.
 */
package app.loan

import api.LoanApi
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import app.api.ApiResult
import app.api.ErrorMessageMapper
import retrofit2.Response as HttpResponse
import okhttp3.logging.HttpLoggingInterceptor
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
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
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "RedundantVisibilityModifier", "unused")
internal suspend fun FlowCollector<Result<*>>.LoanExecuteContinuation5(
    request: Any,
    token: String
) {
        // Client setup runs on every invocation, so nothing is shared between calls. It sits
        // outside the try, so an exception here reaches the caller instead of becoming
        // Result.Failed.
        val retrofit = RetrofitBuilders.createRetrofitBuilder("https://api.loans.example")
        val converterFactory = GsonConverterFactory.create()
        val okHttp = OkHttpBuilderUtil.addInterceptor(retrofit.d, converterFactory)
        okHttp.b(60L, TimeUnit.SECONDS)
        okHttp.a(60L, TimeUnit.SECONDS)
        okHttp.c(90L, TimeUnit.SECONDS)
        // With OkHttp's BASIC level, only request and response lines are logged, without headers
        // or bodies.
        val logging = HttpLoggingInterceptor()
        logging.d(HttpLoggingInterceptor.Level.BASIC)
        // If createService returns something that is not a LoanApi, this cast throws outside the
        // try.
        val api = (ServiceFactory.createService(okHttp.c, logging, okHttp, retrofit, "retrofit", LoanApi::class.java) as LoanApi)

        try {
            // CurrentLoanRequest, MaxLoanRequest, NotificationsRequest and OutstandingRequest read
            // the token from the request and send no body. Every other branch passes the `token`
            // parameter along with the request object. An unmatched type hits `else -> return`, so
            // the collector gets no emission at all.
            val response: HttpResponse<*> = when (request) {
                is CurrentLoanRequest -> {
                    api.z("Bearer " + request.token)
                }
                is MaxLoanRequest -> {
                    api.f("Bearer " + request.token)
                }
                is CalculateInterestRequest -> {
                    api.c(token, request)
                }
                is ApplyForLoanRequest -> {
                    api.x("Bearer $token", request)
                }
                is InvoiceRequest -> {
                    api.v("Bearer $token", request)
                }
                is RequestPayBack -> {
                    api.b("Bearer $token", request)
                }
                is NotificationsRequest -> {
                    api.a("Bearer " + request.token)
                }
                is RequestSearchLoan -> {
                    api.r("Bearer $token", request)
                }
                is RequestVouch -> {
                    api.i("Bearer $token", request)
                }
                is CancelLoanRequest -> {
                    api.t("Bearer $token", request)
                }
                is RequestReadNotification -> {
                    api.g("Bearer $token", request)
                }
                is ExtendLoanRequest -> {
                    api.k("Bearer $token", request)
                }
                is RequestSearchSolbenex -> {
                    api.p("Bearer $token", request)
                }
                is AddSolbenexRequest -> {
                    api.y("Bearer $token", request)
                }
                is OutstandingRequest -> {
                    api.s("Bearer " + request.token)
                }
                is AcceptInvoiceRequest -> {
                    api.o("Bearer $token", request)
                }
                is DeclineVouchRequest -> {
                    api.w("Bearer $token", request)
                }
                is CreateOkraCustomerRequest -> {
                    api.q("Bearer $token", request)
                }
                is CreateOkraBankRequest -> {
                    api.l("Bearer $token", request)
                }
                is CreateMonoCustomerRequest -> {
                    api.d("Bearer $token", request)
                }
                else -> return
            }

            // Retrofit's isSuccessful is true only for status codes 200 through 299.
            if (response.isSuccessful()) {
                // DeclineVouchRequest, ExtendLoanRequest and RequestReadNotification ignore the
                // body and yield true. Every other type has Gson parse the body's `data` into a
                // Boolean, so data of true becomes Success(true).
                val result = when (request) {
                    is DeclineVouchRequest,
                    is ExtendLoanRequest,
                    is RequestReadNotification -> true as Any
                    else -> GsonBuilder().create().fromJson((response.body() as ApiResult?)?.data, Boolean::class.java)
                }
                // A successful call emits exactly one Success.
                emit(Result.Success(result))
            } else {
                // The mapper gets both the raw response and the request, so the message can depend
                // on which call failed.
                val message = ErrorMessageMapper.toErrorMessage(response, request)
                emit(Result.Failed(message))
            }
        } catch (e: Exception) {
            // Only an exception whose localized message contains this phrase gets the no-internet
            // text. A null message compares as not true, so it falls through to the generic text.
            if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                emit(Result.Failed("No internet, connect to internet and try again."))
            } else {
                emit(Result.Failed("An error occurred, try again."))
            }
        }
}
