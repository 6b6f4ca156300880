/*
 * Sends loan-related requests to a remote API over Retrofit and turns each HTTP outcome into a
 * `Result` emitted on a coroutine flow. Each entry point builds its own OkHttp client and
 * `LoanApi` service, picks the `LoanApi` method from the runtime type of the request object, and
 * then converts the response. A success emits `Result.Success` with either `true` or the parsed
 * `data` field of the `ApiResult` body. An unsuccessful response emits `Result.Failed` with text
 * from `ErrorMessageMapper`, and a thrown exception emits one of two fixed messages. No state is
 * kept between calls.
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
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor

/**
 * Holds no fields, so the two `execute` variants share nothing but the request classes and the
 * response-handling rules they both repeat.
 */
class LoanDataSource  {

    /**
     * Returns a cold flow, so the Retrofit setup and the network call run again on every
     * collection. The flow emits at most one value. It emits nothing if `request` matches none of
     * the listed types.
     */
    fun execute(request: Any, token:String): Flow<Result<Any?>> =
        flow {
            // The base URL is whatever `ApiHost.of` returns for this host string. Every endpoint
            // path in `LoanApi` is resolved against it.
            val retrofitBuilder: Retrofit.Builder =
                Retrofit.Builder().baseUrl(ApiHost.of("https://api.lender.example"))
            val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create()
            retrofitBuilder.addConverterFactory(gsonConverterFactory)
            val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            // Connect and read each wait up to 60 seconds and writes up to 90 seconds, so a
            // stalled call can hold the collector for that long before an exception reaches the
            // catch below.
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(90, TimeUnit.SECONDS)


            // At NONE level, no headers or bodies of requests and responses are logged.
            val interceptor = HttpLoggingInterceptor().apply {
                setLevel(level = HttpLoggingInterceptor.Level.NONE)
            }
            okHttpClientBuilder.addInterceptor(interceptor)
            retrofitBuilder.client(okHttpClientBuilder.build())
            val retrofit: Retrofit = retrofitBuilder.build()
            // `retrofit.create` builds the `LoanApi` implementation from the interface's
            // annotations. The suspend methods called below perform the request when invoked.
            val apiService: LoanApi = retrofit.create(LoanApi::class.java)
            try {
                // Starts as null so that a request type not matched below leaves it null and ends
                // the flow at the null check.
                var result: HttpResponse<ApiResult>?
                result = null
                // The `when` has no `else` branch, so an unlisted type assigns nothing. Smart
                // casts let each branch pass `request` as its concrete type to the matching
                // `LoanApi` method.
                when (request) {
                    is CreateOkraCustomerRequest -> result =
                        apiService.createOkraCustomer(
                            authorization = "Bearer " + token,
                            request
                        )

                    is CreateOkraBankRequest -> result =
                        apiService.addBankDetails(authorization = "Bearer " + token, request)

                    is CreateMonoCustomerRequest -> result =
                        apiService.getMonoCode(authorization = "Bearer " + token, request)

                    is CurrentLoanRequest -> {
                        // Builds the header from the token stored in the request object, not from
                        // the `token` parameter. The same holds for `MaxLoanRequest`,
                        // `NotificationsRequest` and `OutstandingRequest`.
                        result = apiService.checkExistingLoan(
                            authorization = "Bearer " + request.token,
                        )
                    }

                    is MaxLoanRequest -> {
                        result =
                            apiService.checkMaxLoan(
                                authorization = "Bearer " + request.token,
                            )
                    }

                    is CalculateInterestRequest -> {
                        // Passes `token` exactly as given, with no `"Bearer "` prefix, unlike the
                        // other branches.
                        result = apiService.calculateInterest(authorization = token, request)
                    }

                    is ApplyForLoanRequest -> {
                        result = apiService.applyForLoan(authorization = "Bearer " + token, request)
                    }

                    is RequestSearchSolbenex -> {
                        result = apiService.searchPallies(
                            authorization = "Bearer " + token,
                            request
                        )
                    }

                    is AddSolbenexRequest -> {
                        result = apiService.addPallies(authorization = "Bearer " + token, request)
                    }

                    is NotificationsRequest -> {
                        result =
                            apiService.getNewNotifications(
                                authorization = "Bearer " + request.token,
                            )
                    }

                    is RequestSearchLoan -> {
                        result =
                            apiService.fetchVoucherUser(
                                authorization = "Bearer " + token
                                , request
                            )
                    }

                    is RequestVouch -> {
                        result = apiService.vouchNow(authorization = "Bearer " + token, request)
                    }

                    is CancelLoanRequest -> {
                        result = apiService.cancelLoan(authorization = "Bearer " + token, request)
                    }

                    is RequestReadNotification -> {
                        result = apiService.markNotificationsRead(authorization = "Bearer " + token, request)
                    }

                    is ExtendLoanRequest ->{
                        result = apiService.extendLoan(authorization = "Bearer " + token, request)
                    }

                    is RequestPayBack ->{
                        result = apiService.repayBit(authorization = "Bearer " + token, request)
                    }

                    is InvoiceRequest ->{
                        result = apiService.viewTicket(authorization = "Bearer " + token, request)
                    }

                    is AcceptInvoiceRequest ->{
                        result = apiService.confirmTicket(authorization = "Bearer " + token, request)
                    }

                    is OutstandingRequest ->{
                        result = apiService.getCurrentAmount(
                            authorization = "Bearer " + request.token,
                        )
                    }

                    is DeclineVouchRequest ->{
                        result = apiService.declineVouchRequest(
                            authorization = "Bearer " + token, request
                        )
                    }
                }

                // Returning from the flow block completes the flow without emitting, so a
                // collector of an unsupported request sees an empty flow rather than a failure.
                if (result == null) return@flow
                if (result.isSuccessful) {
                    // These three request types always emit `true` on any successful status,
                    // whatever the body holds. For example, a 200 reply to an `ExtendLoanRequest`
                    // gives `Result.Success(true)`.
                    val data: Any? = when(request){
                        is RequestReadNotification -> true
                        is DeclineVouchRequest -> true
                        is ExtendLoanRequest -> true
                        else -> {
                            val gson = GsonBuilder().create()
                            // Every other request decodes the body's `data` field as a `Boolean`.
                            // A `data` of `true` gives `Success(true)`, and a null body or null
                            // `data` gives `Success(null)`, since Gson returns null for null
                            // input.
                            gson.fromJson(
                                (result.body() as ApiResult?)?.data,
                                Boolean::class.java
                            )
                        }
                    }
                    emit(
                        Result.Success(
                            data,
                        ),
                    )
                } else {
                    // The mapper receives both the raw response and the original request. A null
                    // message becomes an empty string, so `Result.Failed` always gets a non-null
                    // text.
                    val message: String? = ErrorMessageMapper.toErrorMessage(
                        result,
                        request
                    )
                    emit(
                        Result.Failed(
                            message.orEmpty(),
                        ),
                    )
                }
            } catch (exception: Exception) {
                // Only the exception's localized message is inspected. A message containing
                // "Unable to resolve host" becomes the no-internet text, and every other
                // exception, including timeouts and JSON errors, becomes the generic text.
                when {
                    exception.localizedMessage?.contains("Unable to resolve host") == true -> {
                        emit(
                            Result.Failed(
                                "No internet, connect to internet and try again.",
                            ),
                        )
                    }
                    else -> {
                        emit(
                            Result.Failed(
                                "An error occurred, try again.",
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Declared as a member extension on `FlowCollector`, so it can only be called inside a flow
     * builder with a `LoanDataSource` in scope, such as via `with(source) { flow { execute(data,
     * token) } }`. It emits at most once into the caller's flow and emits nothing for unlisted
     * types.
     */
    suspend fun FlowCollector<Result<Any>>.execute(
        data: Any,
        token: String,
    ) {

        // Unlike the first `execute`, the base URL and builders come from the helper factories
        // `RetrofitBuilders`, `OkHttpBuilderUtil` and `ServiceFactory`. The timeouts set next are
        // the same.
        val builder = RetrofitBuilders.createRetrofitBuilder("https://api.service.example")
        val converter = GsonConverterFactory.create()
        // The OkHttp builder is obtained from `OkHttpBuilderUtil`, given the Retrofit builder's
        // converter factory list and the new Gson converter. The timeouts below are then set on
        // whatever builder it returns.
        val okHttpBuilder = OkHttpBuilderUtil.addInterceptor(builder.converterFactories(), converter)
        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(90, TimeUnit.SECONDS)

        val loggingInterceptor = LoggingInterceptor()

        // NONE level logs no request or response bodies or headers.
        loggingInterceptor.setLevel(LoggingInterceptor.Level.NONE)
        // `ServiceFactory` receives the OkHttp builder's interceptor list, the logging
        // interceptor, both builders, a tag string and the `LoanApi` class. It returns the service
        // whose methods are called below.
        val loanService = ServiceFactory.createService(
            okHttpBuilder.interceptors(),
            loggingInterceptor,
            okHttpBuilder,
            builder,
            "retrofit",
            LoanApi::class.java
        )

        try {
            // Typed as `HttpResponse<*>` because the branches may return different response types.
            // The `else` branch yields null for request types not listed here.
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
                    // As in the first `execute`, these token-carrying requests use `data.token` in
                    // place of the `token` parameter.
                    loanService.checkExistingLoan("Bearer ${data.token}")
                }

                is MaxLoanRequest -> {
                    loanService.checkMaxLoan("Bearer ${data.token}")
                }

                is CalculateInterestRequest -> {
                    // The token is again sent without the `"Bearer "` prefix, matching the first
                    // `execute`.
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
                    true
                } else {
                     // Here `data` is decoded to a `JsonElement`, not a `Boolean`, so any JSON
                     // shape passes through unchanged. For example, an object in `data` is emitted
                     // as a `JsonObject`, and a null body or null `data` yields null.
                     GsonBuilder().create().fromJson((result.body() as ApiResult?)?.data, JsonElement::class.java)
                }
               emit(Result.Success(jsonObject))
            } else {
                // The error text from the mapper is passed straight to `Result.Failed`, without
                // the empty-string fallback used in the first `execute`.
                val error = ErrorMessageMapper.toErrorMessage(result, data)
                emit(Result.Failed(error))
            }

        } catch (e: java.lang.Exception) {
            // Uses the same message test and the same two fixed texts as the first `execute`, so
            // both paths report network failures identically.
            if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                emit(Result.Failed("No internet, connect to internet and try again."))
            } else {
                emit(Result.Failed("An error occurred, try again."))
            }

        }

    }
}
