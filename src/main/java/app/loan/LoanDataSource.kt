package app.loan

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
import app.network.retrofit.HttpResponse
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

class LoanDataSource  {

    /**
     * Sends one loan API call chosen by the runtime type of request and emits at most one Result.
     * A request type not listed below emits nothing, and the flow completes empty.
     */
    fun execute(request: Any, token:String): Flow<Result<Any?>> =
        flow {
            // A new Retrofit instance and OkHttp client are built on every collection of the flow.
            // Nothing is shared between calls.
            val retrofitBuilder: Retrofit.Builder =
                Retrofit.Builder().baseUrl("https://api.lender.example")
            val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create()
            retrofitBuilder.addConverterFactory(gsonConverterFactory)
            val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            // Connect and read wait up to 60 seconds each, and writing a request body may take up
            // to 90 seconds.
            okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(90, TimeUnit.SECONDS)


            // At BODY level, the headers and bodies of every request and response are logged.
            val interceptor = HttpLoggingInterceptor().apply {
                setLevel(level = HttpLoggingInterceptor.Level.BODY)
            }
            okHttpClientBuilder.addInterceptor(interceptor)
            retrofitBuilder.client(okHttpClientBuilder.build())
            val retrofit: Retrofit = retrofitBuilder.build()
            val apiService: LoanApi = retrofit.create(LoanApi::class.java)
            try {
                var result: HttpResponse?
                result = null
                when (request) {
                    is CreateOkraCustomerRequest -> result =
                        apiService.createOkraCustomer(
                            authorization = "Bearer " + token,
                            request = request
                        )

                    is CreateOkraBankRequest -> result =
                        apiService.addBankDetails(authorization = "Bearer " + token, request)

                    is CreateMonoCustomerRequest -> result =
                        apiService.getMonoCode(authorization = "Bearer " + token, request = request)

                    is CurrentLoanRequest -> {
                        // Current-loan, max-loan, notifications and outstanding calls take the
                        // token from the request object, not from the token parameter.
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
                        result = apiService.calculateInterest(authorization = token, request = request)
                    }

                    is ApplyForLoanRequest -> {
                        result = apiService.applyForLoan(authorization = "Bearer " + token, request)
                    }

                    is RequestSearchSolbenex -> {
                        result = apiService.searchPallies(
                            authorization = "Bearer " + token,
                            request = request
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

                // Reached only when request matched none of the branches above, so collectors get
                // no item at all.
                if (result == null) return@flow
                if (result.isSuccessful) {
                    // These three report plain true on success without reading the body. Every
                    // other request reads ApiResult.data from the body as a Boolean.
                    val data: Any? = when(request){
                        is RequestReadNotification -> true
                        is DeclineVouchRequest -> true
                        is ExtendLoanRequest -> true
                        else -> {
                            val gson = GsonBuilder().create()
                            gson.fromJson(
                                (result.body as ApiResult?)?.data,
                                Boolean::class.java
                            )
                        }
                    }
                    // Success carries null when the body or its data field is null for the
                    // Boolean-parsed requests.
                    emit(
                        Result.Success(
                            data = data,
                        ),
                    )
                } else {
                    // The error text comes from the mapper using both the response and the
                    // request, and may be null.
                    val message: String? = ErrorMessageMapper.toErrorMessage(
                        httpResponse = result,
                        task = request
                    )
                    emit(
                        Result.Failed(
                            message,
                        ),
                    )
                }
            } catch (exception: Exception) {
                // Failures are turned into Failed results instead of being rethrown, so collectors
                // see every outcome as a Result.
                when {
                    // Matched on message text. A host lookup failure is shown as being offline,
                    // and everything else gets the generic message.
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

}
