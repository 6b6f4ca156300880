package app.loan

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
import app.network.logging.LoggingInterceptor
import app.network.retrofit.HttpResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import app.api.ApiResult
import app.api.ErrorMessageMapper
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Emits at most one Result per call, and none for an unrecognised request type. A new Retrofit
 * client and logging interceptor are built on every call.
 */
suspend fun FlowCollector<Result<Any>>.execute(
    data: Any,
    token: String,
) {

    val builder = RetrofitBuilders.createRetrofitBuilder("https://api.service.example")
    val converter = GsonConverterFactory.create()
    val okHttpBuilder = OkHttpBuilderUtil.addInterceptor(builder.converterFactories(), converter)
    // Writes are allowed 90 seconds, longer than the 60-second connect and read limits.
    okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
    okHttpBuilder.readTimeout(60, TimeUnit.SECONDS)
    okHttpBuilder.writeTimeout(90, TimeUnit.SECONDS)

    val loggingInterceptor = LoggingInterceptor()

    // BODY level logs full request and response bodies, including the bearer header sent with
    // every call.
    loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY)
    val loanService = ServiceFactory.createService(
        okHttpBuilder.interceptors(),
        loggingInterceptor,
        okHttpBuilder,
        builder,
        "retrofit",
        LoanApi::class.java
    )

    try {
        val result:HttpResponse<*>? = when (data) {
            is CreateOkraCustomerRequest -> {
                loanService.createOkraCustomer("Bearer ${token}", data)
            }

            is CreateOkraBankRequest -> {
                loanService.addBankDetails("Bearer ${token}", data)
            }

            is CreateMonoCustomerRequest -> {
                loanService.getMonoCode("Bearer ${token}", data)
            }

            is CurrentLoanRequest -> {
                // This request carries its own token, so the token parameter is not used here; the
                // same holds for MaxLoanRequest, NotificationsRequest and OutstandingRequest.
                loanService.checkExistingLoan("Bearer ${data.token}")
            }

            is MaxLoanRequest -> {
                loanService.checkMaxLoan("Bearer ${data.token}")
            }

            is CalculateInterestRequest -> {
                loanService.calculateInterest(token, data)
            }

            is ApplyForLoanRequest -> {
                loanService.applyForLoan("Bearer ${token}", data)
            }

            is RequestSearchSolbenex -> {
                loanService.searchPallies("Bearer ${token}", data)
            }

            is AddSolbenexRequest -> {
                loanService.addPallies("Bearer ${token}", data)
            }

            is NotificationsRequest-> {
                loanService.getNewNotifications("Bearer ${data.token}")
            }

            is RequestSearchLoan -> {
                loanService.fetchVoucherUser("Bearer ${token}", data)
            }

            is RequestVouch -> {
                loanService.vouchNow("Bearer ${token}", data)
            }

            is CancelLoanRequest -> {
                loanService.cancelLoan("Bearer ${token}", data)
            }

            is RequestReadNotification -> {
                loanService.markNotificationsRead("Bearer ${token}", data)
            }

            is ExtendLoanRequest -> {
                loanService.extendLoan("Bearer ${token}", data)
            }

            is RequestPayBack -> {
                loanService.repayBit("Bearer ${token}", data)
            }

            is InvoiceRequest -> {
                loanService.viewTicket("Bearer ${token}", data)
            }

            is AcceptInvoiceRequest -> {
                loanService.confirmTicket("Bearer ${token}", data)
            }

            is OutstandingRequest -> {
                loanService.getCurrentAmount("Bearer ${data.token}")
            }

            is DeclineVouchRequest -> {
                loanService.declineVouchRequest("Bearer ${token}", data)
            }

            else -> {
               null
            }
        }


        // Unknown request types emit nothing
        if (result == null) {
            return
        }

        if (result.isSuccessful()) {
            // These requests only report success, without a body to parse
            val jsonObject = if (data is RequestReadNotification || data is DeclineVouchRequest || data is ExtendLoanRequest) {
                // A plain true is emitted so callers can tell success without reading a payload.
                true
            } else {
                 // Only the data field of the ApiResult body is re-read as a JsonElement. A null
                 // body or null data gives a null from Gson, so Success then carries null.
                 GsonBuilder().create().fromJson((result.getBody() as ApiResult?)?.data, JsonElement::class.java)
            }
           emit(Result.Success(jsonObject))
        } else {
            // The mapper receives the request as well as the response.
            val error = ErrorMessageMapper.toErrorMessage(result, data)
            emit(Result.Failed(error))
        }

    } catch (e: java.lang.Exception) {
        // An offline host lookup is recognised only by this message text. Every other exception,
        // including ones without a message, gets the generic text.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            emit(Result.Failed("An error occurred, try again."))
        }

    }

}
