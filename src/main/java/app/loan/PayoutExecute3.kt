/*
 * Builds a Retrofit client for the payout API, sends one request chosen by the runtime type of
 * data, and emits a single Result into a flow collector. Inside invoke the client is configured
 * first, then a when block picks the service call. The request and its response are wrapped
 * together by the holder, and that wrapper decides between Success and Failed. Any exception is
 * turned into one of two fixed Failed messages.
 */
package app.loan

import api.PayoutApi
import api.request.RequestCheckBankAccount
import api.request.RequestCheckSolbenex
import api.request.RequestGetBanks
import api.request.RequestPayWeeklyFee
import api.request.RequestTransferToBank
import api.request.RequestTransferToWallet
import app.api.ErrorMessageMapper
import app.data.request.NotificationsRequest
import app.data.response.BankAccountResponse
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.GsonBuilder
import app.util.holder.ItemHolder as PayoutDataSource
import app.data.response.BankListResponse as ResponseGetBanks
import com.miverix.domain.utils.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Implementing the suspend function type lets an instance be passed directly as a flow builder
 * block, with the collector as its argument.
 */
class PayoutExecute3(
    private val holder: PayoutDataSource, private  val data: Any, private val token:String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (FlowCollector<Result<Any>>) -> Unit {
    override suspend fun invoke(coll: FlowCollector<Result<Any>>) {
       val builder = RetrofitBuilders.createRetrofitBuilder("https://api.payout.example")
       val converterFactory = GsonConverterFactory.create()
       val builder2 = OkHttpBuilderUtil.addInterceptor(builder.converterFactories(), converterFactory)
       val timeUnit = TimeUnit.SECONDS
       // client timeouts: 60 s, 60 s and 90 s
       builder2.connectTimeout(60L, timeUnit)
       builder2.readTimeout(60L, timeUnit)
       builder2.writeTimeout(90L, timeUnit)
       val loggingInterceptor = HttpLoggingInterceptor().also {
           it.level = HttpLoggingInterceptor.Level.BASIC
           // BASIC level logs no headers; redacting Authorization keeps the bearer token out of
           // the log at any level.
           it.redactHeader("Authorization")}
       builder2.interceptors().add(loggingInterceptor)
       // The OkHttp client has to be attached before builder.build() below, or the timeouts and
       // logging interceptor would not reach the service.
       builder.client(builder2.build())

       val service  = builder.build().create(PayoutApi::class.java)
       try {
          // Some request types carry their own token in data.token, while the rest use the
          // constructor token; a type not listed here yields null.
          val items = when (data) {
               is RequestGetBanks -> service.getBankList("Bearer " + data.token);
               is RequestCheckBankAccount -> service.nameInquiry("Bearer " + token, data);
               is BankAccountResponse ->service.createPayoutAccount("Bearer " + token, data);
               is RequestCheckSolbenex -> service.verifyWallet("Bearer " + data.token, data.searchQ);
               is RequestTransferToWallet -> service.transferWalletToWallet("Bearer " + token, data);
               is NotificationsRequest -> service.getNewNotifications("Bearer " + data.token);
               is RequestTransferToBank -> service.transferWalletToBank("Bearer " + token, data);
               is RequestPayWeeklyFee -> service.getWeeklyCharges("Bearer " + token, data);
               else -> null}

               val x = holder.Item(data, items)
               // If source is null, invoke returns without emitting anything.
               x.source ?: return
               if (x.source!!.isSuccessful) {
                   // For these two request types the message field is cast directly to the result
                   // type; every other type has its data field deserialised with a fresh Gson
                   // instance.
                   if (x.key is RequestTransferToBank || x.key is RequestPayWeeklyFee) {
                       Result.Success(x.source!!.body()?.message as ResponseGetBanks)
                   } else {
                       Result.Success(
                           GsonBuilder().create()
                               .fromJson(x.source!!.body()?.data, ResponseGetBanks::class.java))
                   }.let { coll.emit(it) }
               } else {
                   // A response that is not successful is turned into an error message from both
                   // the raw response and the original request key.
                   val error = ErrorMessageMapper.toErrorMessage(x.source!!, x.key)
                    coll.emit(Result.Failed(error))
           }
       } catch (e: Exception) {
           // Only a host-resolution failure gets the no-internet message; every other exception
           // gets the generic one.
           if (e.localizedMessage?.contains("Unable to resolve host") == true) {
            coll.emit(Result.Failed("No internet, connect to internet and try again."))
           } else {
               coll.emit(Result.Failed("An error occurred, try again."))
           }
       }
    }
}
