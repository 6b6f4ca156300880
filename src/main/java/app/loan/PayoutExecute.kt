/*
 * Sends one payout request, chosen by the runtime type of key, and emits its outcome into a flow
 * of Result values. Each call builds a new Retrofit client with 60 second connect and read
 * timeouts, a 90 second write timeout and basic logging, then maps the key to one PayoutApi call.
 * A successful response becomes a ResponseCheckBankAccount emitted as Success, and an unsuccessful
 * one goes through ErrorMessageMapper and is emitted as Failed. Any thrown exception becomes a
 * Failed message.
 */
package app.loan

import api.PayoutApi
import api.request.RequestCheckBankAccount
import api.request.RequestGetBanks
import api.request.RequestPayWeeklyFee
import api.request.RequestTransferToBank
import api.request.RequestTransferToWallet
import api.request.RequestCheckSolbenex as RequestVerifyWallet
import app.api.ApiResult
import app.api.ErrorMessageMapper
import app.data.request.NotificationsRequest
import app.data.response.BankAccountResponse as ResponseCheckBankAccount
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import app.util.holder.ItemHolder
import com.google.gson.Gson
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import network.converter.GsonConverterFactory as BodyConverters
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

internal suspend fun FlowCollector<Result<Any>>.execute(holder: ItemHolder, key: Any, token: String) {
    val logger = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

    val httpClient = RetrofitBuilders.createRetrofitBuilder("https://api.payout.example")
    val okHttpClient = OkHttpBuilderUtil.addInterceptor(httpClient.converterFactories(), BodyConverters.create())
    okHttpClient.connectTimeout(60, TimeUnit.SECONDS)
    okHttpClient.readTimeout(60, TimeUnit.SECONDS)
    okHttpClient.writeTimeout(90, TimeUnit.SECONDS)
    okHttpClient.addInterceptor(logger)
    // The client must be attached here, before the builder is built on the next step, or the
    // timeouts and logger would not apply.
    httpClient.client(okHttpClient.build())

    val walletApi = httpClient.build().create(PayoutApi::class.java)

    try {
        // Three branches take the bearer token from the key itself and the rest use the token
        // argument; a key of any other type gives null.
        val call = when (key) {
            is RequestGetBanks -> {
                walletApi.getBankList("Bearer ${key.token}")
            }
            is RequestCheckBankAccount -> {
                walletApi.nameInquiry("Bearer $token", key)
            }
            is ResponseCheckBankAccount -> {
                walletApi.createPayoutAccount("Bearer $token", key)
            }
            is RequestVerifyWallet -> {
                walletApi.verifyWallet("Bearer ${key.token}", key.searchQ)
            }
            is RequestTransferToWallet -> {
                walletApi.transferWalletToWallet("Bearer $token", key)
            }
            is NotificationsRequest -> {
                walletApi.getNewNotifications("Bearer ${key.token}")
            }
            is RequestTransferToBank -> {
                walletApi.transferWalletToBank("Bearer $token", key)
            }
            is RequestPayWeeklyFee -> {
                walletApi.getWeeklyCharges("Bearer $token", key)
            }
            else -> null
        }

        // The key is stored on the item, so both the success and error branches below decide on
        // item.key rather than on the original argument.
        val item = holder.Item(key, call)
        // Without a response nothing is emitted
        item.source?.let { value ->
            val successfulResponse = value.isSuccessful

            if (successfulResponse) {

                val objectResponse = value.body() as ApiResult?

                val obj = when (item.key) {
                    is RequestTransferToBank, is RequestPayWeeklyFee -> {
                        val message = objectResponse?.message as ResponseCheckBankAccount
                        message
                    }
                    else -> {
                        val data = objectResponse?.data
                        Gson().fromJson(data, ResponseCheckBankAccount::class.java)
                    }
                }

                emit(Result.Success(obj))

            } else {
                val objectResponse = ErrorMessageMapper.toErrorMessage(value, item.key)
                emit(Result.Failed(objectResponse))
            }
        }
    } catch (e: Exception) {
        // Only exceptions whose localized message contains this phrase get the offline wording;
        // every other exception gets the generic one.
        if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            emit(Result.Failed("No internet, connect to internet and try again."))
        } else {
            emit(Result.Failed("An error occurred, try again."))
        }
    }
}
