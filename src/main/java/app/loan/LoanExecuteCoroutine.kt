/*
 * Turns one loan-related request object into a single network call and reports the outcome into a
 * Kotlin flow. LoanExecuteCoroutine is a suspend function type, so it can serve as a flow block;
 * invoking it hands its stored request and token to the execute extension. execute builds the HTTP
 * client and LoanApi service, picks the endpoint by the request's runtime type, then emits exactly
 * one Result: Failed for an error status or exception, Success otherwise. Unmatched request types
 * emit nothing. Successful bodies are either replaced by true or parsed into
 * ResponseNotifications, depending on the request type.
 */
package app.loan

import network.converter.GsonConverterFactory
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
import app.loan2.ResponseNotifications
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.FieldNamingPolicy
import com.google.gson.LongSerializationPolicy
import com.miverix.domain.utils.Result
import i7.JsonAdapterFactory
import i7.JsonMapper
import k7.JsonNaming
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import java.util.Collections
import java.util.concurrent.TimeUnit

/** The flow block that sends one request with the token it was built with. */
class LoanExecuteCoroutine(
    private val request: Any,
    private val token: String
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Delegates to execute with the request and token captured at construction, so the same
     * instance repeats the same call each time the flow is collected.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.execute(request, token)

/**
 * Client setup below runs before the try block, so a failure there propagates to the collector
 * instead of becoming a Result.Failed; afterwards the function emits at most one value.
 */
internal suspend fun FlowCollector<Any?>.execute(request: Any, token: String) {
    var bearer = ""

    // The Retrofit builder, OkHttp builder, logger and service are all created inside this
    // function on every invocation.
    val retrofit = RetrofitBuilders.createRetrofitBuilder("https://api.lendingapp.example")

    val okhttp = OkHttpBuilderUtil.addInterceptor(retrofit.converterFactories(), GsonConverterFactory.create())
    // Connect and read allow 60 seconds each, while writes allow 90, leaving uploads more time
    // than connection or response waits.
    okhttp.connectTimeout(60, TimeUnit.SECONDS)
    okhttp.readTimeout(60, TimeUnit.SECONDS)
    okhttp.writeTimeout(90, TimeUnit.SECONDS)

    val logger = LoggingInterceptor()
    // BASIC level logs only the request line and response status.
    logger.setLevel(LoggingInterceptor.Level.BASIC)

    // The created service is cast to LoanApi; every endpoint call below goes through this
    // instance.
    var api = ServiceFactory.createService(
        okhttp.interceptors(),
        logger,
        okhttp,
        retrofit,
        "retrofit",
        LoanApi::class.java
    ) as LoanApi

    try {
        // Dispatches on the request's runtime type; most branches send "Bearer " plus the
        // constructor token, so token "abc" becomes header "Bearer abc", while the current-loan,
        // max-loan, notifications and outstanding branches read the token carried inside the
        // request instead.
        val response =  when(request){
            is CreateOkraCustomerRequest -> {
                bearer = token
                api?.createOkraCustomer("Bearer $bearer", request)
            }

            is CreateOkraBankRequest -> {
                bearer = token
                api?.addBankDetails("Bearer $bearer", request)
            }

            is CreateMonoCustomerRequest -> {
                bearer = token
                api?.getMonoCode("Bearer ${bearer}", request)
            }

            is CurrentLoanRequest -> {
                api?.checkExistingLoan("Bearer ${request.token}")
            }

            is MaxLoanRequest -> {
                api?.checkMaxLoan("Bearer ${request.token}")
            }

            is CalculateInterestRequest -> {
                // This branch passes the token exactly as given, with no "Bearer " prefix added.
                api?.calculateInterest(token, request)
            }

            is ApplyForLoanRequest -> {
                bearer = token
                api?.applyForLoan("Bearer $bearer", request)
            }

            is RequestSearchSolbenex -> {
                bearer = token
                 api?.searchPallies("Bearer $bearer", request)
            }

            is AddSolbenexRequest -> {
                bearer = token
                api?.addPallies("Bearer $bearer", request)
            }

            is NotificationsRequest -> {
                api?.getNewNotifications("Bearer ${request.token}")
            }

            is RequestSearchLoan -> {
                bearer = token
                api?.fetchVoucherUser("Bearer $bearer", request)
            }

            is RequestVouch -> {
                bearer = token
                api?.vouchNow("Bearer $bearer", request)
            }

            is CancelLoanRequest ->{
                bearer = token
                api?.cancelLoan("Bearer $bearer", request)
            }

            is RequestReadNotification -> {
                bearer = token
                api?.markNotificationsRead("Bearer $bearer", request)
            }

            is ExtendLoanRequest -> {
                bearer = token
                api?.extendLoan("Bearer $bearer", request)
            }

            is RequestPayBack -> {
                bearer = token
                api?.repayBit("Bearer $bearer", request)
            }

            is InvoiceRequest -> {
                bearer = token
                api?.viewTicket("Bearer $bearer", request)
            }

            is AcceptInvoiceRequest -> {
                bearer = token
                api?.confirmTicket("Bearer $bearer", request)
            }

            is OutstandingRequest -> {
                api?.getCurrentAmount("Bearer ${request.token}")
            }
            is DeclineVouchRequest -> {
                bearer = token
                api?.declineVouchRequest("Bearer $bearer", request)
            }
            else -> null
        }
        // A null response, from the else branch for unlisted request types, ends the flow without
        // emitting anything.
        response ?: return

        // A non-success HTTP status is turned into a user message by ErrorMessageMapper, which
        // also receives the request, and no body parsing happens.
        if (!response.isSuccessful) {
            emit(Result.Failed(ErrorMessageMapper.toErrorMessage(response, request)))
            return
        }
        // The body is cast to ApiResult; a missing body leaves res null.
        val res : ApiResult? = response.body() as ApiResult?
        val data : Any? = when(request){
            is RequestReadNotification,
            is DeclineVouchRequest,
            is ExtendLoanRequest ->{
                // These three request types report plain success with true and ignore the body's
                // data.
                true
            }
            else -> {
                // Mapper with default settings and no extra adapter factories
                val factories: MutableList<JsonAdapterFactory> = ArrayList()
                val hierarchyFactories: MutableList<JsonAdapterFactory> = ArrayList()
                // Capacity is the sum of both lists plus 3; with both lists empty here it is 3 and
                // the combined list stays empty.
                val allFactories = ArrayList<JsonAdapterFactory>(hierarchyFactories.size + factories.size + 3)
                allFactories.addAll(factories)
                // Reversal keeps the factory lists' order convention, though on empty lists it
                // changes nothing.
                Collections.reverse(allFactories)
                val reversedHierarchy = ArrayList(hierarchyFactories)
                Collections.reverse(reversedHierarchy)
                allFactories.addAll(reversedHierarchy)
                val mapper = JsonMapper(
                    JsonNaming.DEFAULT,
                    FieldNamingPolicy.IDENTITY,
                    HashMap(),
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    LongSerializationPolicy.DEFAULT,
                    null,
                    2,
                    2,
                    factories,
                    hierarchyFactories,
                    allFactories
                )
                // Every other successful request has its data field parsed as
                // ResponseNotifications, whatever endpoint it called.
                mapper.fromJson(res?.data, ResponseNotifications::class.java)
            }
        }

        // Notify app that request is successful
        emit(Result.Success(data))

    } catch (ex: Exception) {
        // Matching on the message text means a null localizedMessage, or any other failure, falls
        // through to the generic message.
        if (ex.localizedMessage?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        }
        else {
            emit(Result.Failed("An error occurred, try again."))
        }
    }
}
}
