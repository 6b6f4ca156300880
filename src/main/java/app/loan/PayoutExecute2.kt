/*
 * Sends one payout-related request to the lender API and reports the outcome to a flow collector
 * as a Result<Boolean>. The runtime type of the request object picks which PayoutApi endpoint is
 * called. The request and its raw response are then passed through holder.Item, and the response
 * is read from that result. A successful response yields a Boolean taken from either the body's
 * message or its data field. A failed response is turned into text by ErrorMessageMapper, and a
 * thrown exception becomes one of two fixed failure messages.
 */
package app.loan

import app.remote.ApiHost
import api.PayoutApi
import api.request.RequestCheckBankAccount
import api.request.RequestCheckSolbenex
import api.request.RequestGetBanks
import api.request.RequestPayWeeklyFee
import api.request.RequestTransferToBank
import api.request.RequestTransferToWallet
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.data.request.NotificationsRequest
import app.data.response.BankAccountResponse
import app.util.holder.ItemHolder
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

private suspend fun execute(
    collector: FlowCollector<Result<Boolean>>,
    holder: ItemHolder,
    request: Any,
    token: String
) {

    // A new OkHttp client and Retrofit instance are built on every call, so the timeouts and
    // logging set here apply only to this request: connect and read get 60 seconds each, and
    // writes get 90.
    val retrofit =  Retrofit.Builder().baseUrl(ApiHost.of("https://api.lender.example"))
    val converterFactory = GsonConverterFactory.create()
    retrofit.addConverterFactory(converterFactory)
    val httpBuilder = OkHttpClient.Builder()
    httpBuilder.connectTimeout(60, TimeUnit.SECONDS)
    httpBuilder.readTimeout(60, TimeUnit.SECONDS)
    httpBuilder.writeTimeout(90, TimeUnit.SECONDS)
    val loggingInterceptor = HttpLoggingInterceptor()
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
    // keep the bearer token out of the logs
    loggingInterceptor.redactHeader("Authorization")
    httpBuilder.addInterceptor(loggingInterceptor)
    val client = httpBuilder.build()
    retrofit.client(client)
    val retrofitBuilder = retrofit.build()
    val api = retrofitBuilder.create(PayoutApi::class.java)
    try {
        var response: retrofit2.Response<ApiResult>? = null
        // A request of any type not listed leaves response null. Some branches take the bearer
        // token from the request object itself, while the others use the token parameter.
        when(request){
            is RequestGetBanks -> {
                response = api.getBankList("Bearer ${request.token}")
            }
            is RequestCheckBankAccount -> {
                response = api.nameInquiry("Bearer $token", request)
            }
            is BankAccountResponse -> {
                response = api.createPayoutAccount("Bearer $token", request)
            }
            is RequestCheckSolbenex -> {
                response = api.verifyWallet("Bearer ${request.token}", request.searchQ)
            }
            is RequestTransferToWallet -> {
                response = api.transferWalletToWallet("Bearer $token", request)
            }
            is NotificationsRequest -> {
                response = api.getNewNotifications("Bearer ${request.token}")
            }
            is RequestTransferToBank -> {
                response = api.transferWalletToBank("Bearer $token", request)
            }
            is RequestPayWeeklyFee -> {
                response = api.getWeeklyCharges("Bearer $token", request)
            }
        }
        val result = holder.Item(request, response)
        // When the holder's result carries no response, the function returns without emitting, so
        // the collector gets no value for that call.
        val resp: retrofit2.Response<*> = result.source ?: return
        if (resp.isSuccessful) {
            // Both transfer kinds cast the body's message straight to Boolean. Every other type
            // deserializes the data field with Gson into a boxed Boolean, which comes out null
            // when data is null.
            val successResult = when (result.key) {
                is RequestTransferToBank -> (resp.body() as ApiResult?)?.message as Boolean
                is RequestPayWeeklyFee -> (resp.body() as ApiResult?)?.message as Boolean
                else -> {
                    val apiResult = resp.body() as ApiResult?
                    val gson = GsonBuilder().create()
                    gson.fromJson(
                        apiResult?.data,
                        Boolean::class.javaObjectType
                    )
                }
            }
            collector.emit(
                Result.Success(
                    successResult
                )
            )
        } else {
            // The mapper receives the failed response together with the original request key.
            val message = ErrorMessageMapper.toErrorMessage(resp, result.key)
            collector.emit(Result.Failed(message))
        }
    }  catch(ex: Exception) {
        // A host-resolution failure, recognised only by its message text, is reported as lost
        // connectivity. Every other exception, including a failed cast above, gets the generic
        // message.
        if (ex.localizedMessage?.contains("Unable to resolve host") == true) {
            collector.emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            collector.emit(Result.Failed("An error occurred, try again."))
        }
    }
}
