/*
 * Runs one payout API call as a flow step. It builds a Retrofit client, hands the request to
 * reqres, which picks and invokes the endpoint, then emits exactly one Result. A successful
 * response emits text. A non-successful response emits a mapped error message. A thrown exception
 * emits one of two fixed messages.
 */
package app.loan

import app.remote.ApiHost
import api.PayoutApi
import app.api.ApiResult
import app.api.ErrorMessageMapper
import api.request.RequestPayWeeklyFee
import api.request.RequestTransferToBank
import app.util.holder.ItemHolder
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import network.converter.GsonConverterFactory as JsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

suspend fun FlowCollector<Any?>.executePayout(holder: ItemHolder, request: Any, token: String) {
    // A new client is built on every call, with 60 s connect and read timeouts and a 90 s write
    // timeout, so nothing is reused between calls.
    val retrofit = Retrofit.Builder()
        .baseUrl(ApiHost.of("https://api.payout-service.example"))
        .addConverterFactory(JsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                    // keep the bearer token out of the logs
                    redactHeader("Authorization")
                })
                .build()
        )
        .build()
    val apiService = retrofit.create(PayoutApi::class.java)

    try {
        val item = holder.reqres(request, apiService, token)
        // no response when the request type is not handled
        val response = item.source ?: return

        // For transfer-to-bank and weekly-fee requests the body's message is emitted as is; any
        // other request emits its data serialized to JSON. A null body or message fails the String
        // cast and ends in the catch as the generic error.
        if (response.isSuccessful()) {
            val data = when (item.key) {
                is RequestTransferToBank -> (response.body() as ApiResult?)?.message as String
                is RequestPayWeeklyFee -> (response.body() as ApiResult?)?.message as String
                else -> GsonBuilder().create().toJson((response.body() as ApiResult?)?.data, String::class.java)
            }
            emit(Result.Success(data))
        } else {
            val errorMessage = ErrorMessageMapper.toErrorMessage(response, item.key)
            emit(Result.Failed(errorMessage))
        }
    } catch (e: Exception) {
        // Only a host lookup failure, recognised by its message text, gets the no-internet
        // message; every other exception gets the generic one.
        if (e.localizedMessage?.contains("Unable to resolve host") == true)
            emit(Result.Failed("No internet, connect to internet and try again."))
        else emit(Result.Failed("An error occurred, try again."))
    }
}
