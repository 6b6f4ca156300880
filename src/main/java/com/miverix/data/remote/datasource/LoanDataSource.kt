/*
 * Builds a fresh loan API client each time the flow is collected, sends one call chosen by the
 * runtime class of the request, and turns the outcome into a single Result<Boolean>. Control runs
 * from client setup (converter, timeouts, silent logging) through a type switch that picks the
 * endpoint and the Bearer token, then to a second switch on success that either emits true at once
 * or reads the ApiResult data field as a Boolean. Unsuccessful responses get their text from
 * ErrorMessageMapper, and thrown exceptions become one of two fixed messages. No state outlives a
 * call.
 */
package com.miverix.data.remote.datasource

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
import app.loan.ServiceFactory
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.TimeUnit

class LoanDataSource {

    /**
     * Cold flow: nothing is built or sent until collection, and it emits at most one value. Most
     * branches build the Bearer header from the token parameter. Some read their own token field
     * instead.
     */
    fun execute(request: Any, token: String): Flow<Result<Boolean>> = flow {
        val monoBuilder = RetrofitBuilders
            .createRetrofitBuilder("https://api.loanservice.example")
        val converterFactory = GsonConverterFactory.create()
        val builder = OkHttpBuilderUtil.addInterceptor(monoBuilder.converterFactories(), converterFactory)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(90, TimeUnit.SECONDS)
        val logging = LoggingInterceptor()
        // Level.NONE makes the interceptor pass traffic through without writing any log output,
        // even when it is attached to the client.
        logging.setLevel(LoggingInterceptor.Level.NONE)
        val service = ServiceFactory.createService(
            client = builder.interceptors(),
            loggingInterceptor = logging,
            okHttpClientBuilder = builder,
            retrofitBuilder = monoBuilder,
            serviceName = "retrofit",
            serviceClass = LoanApi::class.java
        )

        // The try covers both the network call and the Gson parsing below, so a thrown call or a
        // malformed data value ends as a failure message, not a crash of the collector.
        try {
            // The first matching branch wins, and each branch maps one request class to one
            // LoanApi method.
            val response = when (request) {
                is CreateOkraCustomerRequest -> {
                    service.createOkraCustomer("Bearer $token", request)
                }

                is CreateOkraBankRequest -> {
                    service.addBankDetails("Bearer $token", request)
                }

                is CreateMonoCustomerRequest -> {
                    service.getMonoCode("Bearer $token", request)
                }

                // These requests carry their own token
                is CurrentLoanRequest -> {
                    service.checkExistingLoan("Bearer ${request.token}")
                }

                is MaxLoanRequest -> {
                    service.checkMaxLoan("Bearer ${request.token}")
                }

                is CalculateInterestRequest -> {
                    service.calculateInterest("Bearer $token", request)
                }

                is ApplyForLoanRequest -> {
                    service.applyForLoan("Bearer $token", request)
                }

                is RequestSearchSolbenex -> {
                    service.searchPallies("Bearer $token", request)
                }

                is AddSolbenexRequest -> {
                    service.addPallies("Bearer $token", request)
                }

                is NotificationsRequest -> {
                    // Like the two branches above, this one ignores the token parameter and sends
                    // the request's own token. No request body is sent.
                    service.getNewNotifications("Bearer ${request.token}")
                }

                is RequestSearchLoan -> {
                    service.fetchVoucherUser("Bearer $token", request)
                }

                is RequestVouch -> {
                    service.vouchNow("Bearer $token", request)
                }

                is CancelLoanRequest -> {
                    service.cancelLoan("Bearer $token", request)
                }

                is RequestReadNotification -> {
                    service.markNotificationsRead("Bearer $token", request)
                }
                is ExtendLoanRequest -> {
                    service.extendLoan("Bearer $token", request)
                }
                is RequestPayBack -> {
                    service.repayBit("Bearer $token",request)
                }
                is InvoiceRequest -> {
                    service.viewTicket("Bearer $token", request)
                }

                is AcceptInvoiceRequest -> {
                    service.confirmTicket("Bearer $token", request)
                }
                is OutstandingRequest -> {
                    // Also uses the request's own token and sends no body.
                    service.getCurrentAmount("Bearer ${request.token}")
                }
                is DeclineVouchRequest -> {
                    service.declineVouchRequest("Bearer $token", request)
                }
                // Unsupported request types emit nothing
                else -> {
                    // Ends the flow body with no emission, so the flow completes empty. A
                    // collector calling first() would get NoSuchElementException.
                    return@flow
                }
            }
            if (response.isSuccessful()) {
                // These three types emit true without reading the response body, so their body
                // shape never matters.
                when (request) {
                    is RequestReadNotification -> {
                        emit(
                            Result.Success(
                                true
                            )
                        )
                    }
                    is ExtendLoanRequest -> {
                        emit(
                            Result.Success(
                                true
                            )
                        )
                    }
                    is DeclineVouchRequest -> {

                        emit(
                            Result.Success(
                                true
                            )
                        )
                    }
                    else -> {
                        // IDENTITY naming leaves field names unchanged. It has no effect here,
                        // because only a bare Boolean is read.
                        val gson = GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                            .create()
                        // This shadows the token parameter and holds the parsed flag, not a
                        // credential. For example, data true gives Success(true), and data false
                        // gives Success(false). The boxed java.lang.Boolean type lets Gson return
                        // null for a null body or null data instead of failing on a primitive.
                        val token = gson.fromJson(
                            (response.body() as ApiResult?)?.data,
                            Boolean::class.javaObjectType
                        )
                        emit(
                            Result.Success(
                                token
                            )
                        )
                    }
                }

            } else {
                    // The mapper gets the originating request as well as the response, so the
                    // message may depend on which call failed.
                    val message = ErrorMessageMapper.toErrorMessage(response, request)
                    emit(
                        Result.Failed(
                            message
                        )
                    )

            }
        } catch (ex: Exception) {
            // Only a message containing the resolver text counts as offline. For example, an
            // UnknownHostException saying "Unable to resolve host …" leads to the internet
            // message, while a timeout leads to the generic one. A null localizedMessage compares
            // as not true and also takes the generic branch.
            if (ex.localizedMessage?.contains("Unable to resolve host") == true) {
                emit(Result.Failed("No internet, connect to internet" + " and try again."))
            } else {
                emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
}
