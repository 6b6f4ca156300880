/*
 * Runs one payout API request as a cold flow: each collection builds a fresh Retrofit client,
 * picks the endpoint from the runtime type of item, and emits at most one Result. The raw Response
 * is paired with item through dump.Item, whose source and key then drive parsing. A successful
 * body becomes a string, a failed response goes through ErrorMessageMapper, and any thrown
 * exception becomes a fixed message. Nothing is emitted when item matches no case or source is
 * null.
 */
package app.loan

import api.PayoutApi
import api.request.RequestCheckBankAccount
import api.request.RequestCheckSolbenex as RequestCheckWallet
import api.request.RequestGetBanks
import api.request.RequestPayWeeklyFee
import api.request.RequestTransferToBank
import api.request.RequestTransferToWallet
import app.api.ApiResult as ApiResponse
import app.api.ErrorMessageMapper
import app.data.request.NotificationsRequest
import app.data.response.BankAccountResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import app.util.holder.ItemHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Some request types take their bearer value from their own token field rather than from token, so
 * token goes unused for them.
 */
fun execute(dump: ItemHolder, item: Any, token: String): Flow<Result<String?>> {
    return flow {
        val builder = RetrofitBuilders.createRetrofitBuilder("https://api.payouts.example")
        val factory: GsonConverterFactory? = GsonConverterFactory.create()
        val client = OkHttpBuilderUtil.addInterceptor(builder.converterFactories(), factory).also {
            it.connectTimeout(60, TimeUnit.SECONDS)
            it.readTimeout(60, TimeUnit.SECONDS)
            // Writes are allowed 90 seconds, against 60 for connect and read.
            it.writeTimeout(90, TimeUnit.SECONDS)
            val logging = HttpLoggingInterceptor()
            // BASIC logs only request and response lines, not headers or bodies.
            logging.level = HttpLoggingInterceptor.Level.BASIC
            // Keep the bearer token out of the logs
            logging.redactHeader("Authorization")
            it.interceptors().add(logging)
        }
        builder.client(client.build())

        // Create api using retrofit

        val api = builder.build().create(PayoutApi::class.java)
        try {
            // Unmatched item types give null, so the let below is skipped and the flow completes
            // without emitting anything.
            val call: Response<ApiResponse>? = when (item) {
                is RequestGetBanks -> api.getBankList("Bearer ${item.token}")
                is RequestCheckBankAccount -> api.nameInquiry("Bearer $token", item)
                is BankAccountResponse -> api.createPayoutAccount("Bearer $token", item)
                is RequestCheckWallet -> api.verifyWallet("Bearer ${item.token!!}", item.searchQ)
                is RequestTransferToWallet -> api.transferWalletToWallet("Bearer $token", item)

                is NotificationsRequest -> api.getNewNotifications("Bearer ${item.token}")
                is RequestTransferToBank -> api.transferWalletToBank("Bearer $token", item)
                is RequestPayWeeklyFee -> api.getWeeklyCharges("Bearer $token", item)
                else -> null
            }
            call?.let {
                val dumpCall = dump.Item(item, it)
                dumpCall.source?.let {
                    val mapper: Gson = GsonBuilder()
                        .create()
                    if (it.isSuccessful) {
                        val body = it.body() as ApiResponse?
                        val data: String? = when (dumpCall.key) {
                            is RequestPayWeeklyFee -> {
                                body?.message as String
                            }

                            is RequestTransferToBank -> {
                                body?.message as String
                            }
                            else -> mapper.fromJson(body?.data, String::class.java)
                        }
                        emit(Result.Success(data))
                    } else {
                        // Both the response and the request key are passed, so the mapped message
                        // can depend on which call failed.
                        emit(Result.Failed(ErrorMessageMapper.toErrorMessage(it, dumpCall.key)))
                    }
                }
            }
        } catch (e: Exception) {
            // A host lookup failure is reported as no connectivity; any other exception, including
            // one with a null message, gets the generic text.
            e.localizedMessage?.takeIf {
                it.contains("Unable to resolve host")
            }?.let {
                emit(Result.Failed("No internet, connect to internet and try again."))
            } ?: run {
                emit(Result.Failed("An error occurred, try again."))
            }
        }
    }
}
