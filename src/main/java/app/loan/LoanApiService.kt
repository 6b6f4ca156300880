/*
 * Implements LoanRepository by sending loan, vouch, payment, invoice and notification requests to
 * the lending server and by keeping notifications in local storage. The history, vouch, rate and
 * invoice lookups each build their own Retrofit client with OkHttp timeouts and redacted logging,
 * then send the request with a Bearer header. Each then turns the HTTP answer, or any Exception
 * thrown inside its try, into a Result whose data Gson reads into that method's response type. The
 * remaining calls hand the request and token to LoanDataSource or to small flow bodies, and expose
 * what they emit either as Flow<Result<T>> or, through single(), as one Result. getNotifications
 * and saveNotifications copy notification fields between the server model and local
 * NotificationEntity rows, and refreshNotifications joins them by fetching first and saving
 * second.
 */
package app.loan

import api.LoanApi
import app.remote.ApiHost
import app.data.request.AddSolbenexRequest
import app.data.request.ApplyForLoanRequest
import app.data.request.CancelLoanRequest
import app.data.request.CreateMonoCustomerRequest
import app.data.request.CurrentLoanRequest
import app.data.request.DeclineVouchRequest
import app.data.request.ExtendLoanRequest
import app.data.request.InvoiceRequest
import app.data.request.NotificationsRequest
import app.data.request.OutstandingRequest
import app.data.request.RequestPayBack
import app.data.request.RequestReadNotification
import app.data.request.RequestSearchLoan
import app.data.request.RequestSearchSolbenex
import app.data.request.RequestVouch
import app.loan2.CurrentLoanResponse
import app.loan2.InvoiceResponse
import app.loan2.MessageResponse
import app.loan2.ResponseOutstanding
import app.loan2.ResponseSearchLoan
import app.loan2.ResponseSolbenex
import app.model.AddSolbenexResponse
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.api.ErrorMessageMapper
import app.data.request.CalculateRateRequest
import app.data.request.CreateOkraBankRequest
import app.data.request.LoanHistoryRequest
import app.data.request.LoanVouchesRequest
import app.data.request.RequestPaymentHistory
import app.data.request.RequestPullInvoice
import app.data.request.RequestVouchHistory
import app.loan2.Interest
import app.loan2.LoanHistoryResponse
import app.loan2.ElvoLioResponse
import app.loan2.ResponseNotifications
import app.loan2.ResponsePaymentHistory
import app.loan2.ResponsePullInvoice
import app.loan2.ResponseVouchHistory
import app.loan3.LoanRepository
import app.model2.NotificationEntity
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import datasource.local.LocalDataSource
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import network.converter.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Uses LoanDataSource for calls routed through its dispatcher and LocalDataSource for stored
 * notifications and the saved token. Both are vals, so neither is replaced after construction.
 */
class LoanApiService(
    private val loanDataSource: LoanDataSource,
    private val localDataSource: LocalDataSource
) : LoanRepository {
    /** The local storage that holds the fetched notifications and whether new ones came in. */
    val client: LocalDataSource get() = localDataSource

    override suspend fun getLoanHistory(loanHistoryRequest: LoanHistoryRequest, filter: String, auth: String): Result<LoanHistoryResponse> {

        // Every Retrofit-based method here builds its own Retrofit and OkHttp client per call, so
        // nothing is pooled between requests. The same timeout and logging setup appears in six
        // methods and must be changed in all of them together.
        val retrofitBuilder = Retrofit.Builder().apply {
            this.baseUrl(ApiHost.of("https://api.lending.example"))
            // This GsonConverterFactory is imported from network.converter, so body parsing
            // follows that class rather than Retrofit's converter-gson.
            this.addConverterFactory(GsonConverterFactory.create())
        }
        val okhttpClient = OkHttpClient.Builder()
        // Connect and read wait up to 60 seconds and write up to 90. A timeout throws inside the
        // call below, and its message does not match the host check, so it ends as the generic
        // failure text.
        okhttpClient.connectTimeout(60, TimeUnit.SECONDS)
        okhttpClient.readTimeout(60, TimeUnit.SECONDS)
        okhttpClient.writeTimeout(90, TimeUnit.SECONDS)

        val mLogging = HttpLoggingInterceptor()
        // BASIC logs only request and response lines, never bodies. The Authorization header value
        // is redacted, and that header is the only place the token is sent.
        mLogging.level = HttpLoggingInterceptor.Level.BASIC
        mLogging.redactHeader("Authorization")
        // Added with addInterceptor rather than addNetworkInterceptor, so the logger sees each
        // call once, as the app issued it, not every redirect or retry.
        okhttpClient.addInterceptor(mLogging)
        // The OkHttp client is built here and handed to Retrofit. Settings added to okhttpClient
        // after this line would not reach the client in use.
        retrofitBuilder.client(okhttpClient.build())
        val retrofit = retrofitBuilder.build()
        // retrofit.create returns a proxy that turns each annotated LoanApi method into an HTTP
        // call over the client above.
        val apiService: LoanApi = retrofit.create(LoanApi::class.java)

        return try {

            // The request is widened to Any so it can be matched by runtime type. Branches are
            // tried in order and the first is-check that holds picks the endpoint, so the order
            // matters if a request class ever extends another one listed. If no branch matches,
            // the else gives null and !! throws, which the catch below turns into the generic
            // message.
            val response = when (val request: Any = loanHistoryRequest) {
                is CreateOkraBankRequest -> {
                    apiService.addBankDetails("Bearer $auth", request)
                }
                is LoanHistoryRequest -> {
                    // Example: auth "t1" and filter "x" send the header "Bearer t1", the filter
                    // "x" and the request. The "Bearer " prefix is added here, so callers pass the
                    // bare token.
                    apiService.getLoanHistory("Bearer $auth", filter, request)
                }
                is RequestVouchHistory -> {
                    apiService.getVouchingHistory("Bearer $auth", filter, request)
                }
                is RequestPaymentHistory -> {
                    apiService.getRepaymentHistory("Bearer $auth", filter, request)
                }
                is LoanVouchesRequest -> {
                    apiService.getVouchRequestHistory("Bearer $auth", filter, request)
                }
                is CalculateRateRequest -> {
                    apiService.getInterest("Bearer $auth", request)
                }
                is RequestPullInvoice -> {
                    apiService.openTicket("Bearer $auth", request)
                }
                else -> null
            }!!


            // isSuccessful holds only for a 2xx status, and only then is the body read.
            if (response.isSuccessful) {
                // A fresh default Gson reads the answer's data field into the target class. Gson
                // returns null for a null input, so a missing body or data gives a Success holding
                // null.
                val mapper = GsonBuilder().create()
                Result.Success(mapper.fromJson(response.body()?.data, LoanHistoryResponse::class.java))
            } else {
                // A non-2xx answer is turned into user-facing text by ErrorMessageMapper, which
                // gets both the response and the original request.
                val handledError = ErrorMessageMapper.toErrorMessage(response, loanHistoryRequest)
                Result.Failed(handledError)
            }
        } catch (e: Exception) {

            // The check is == true, so an exception with a null message counts as not matching.
            // Only a message containing "Unable to resolve host", the wording Android uses when a
            // DNS lookup fails, gets the no-internet text. Every other exception, JSON errors
            // included, gets the generic one.
            return if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                Result.Failed("No internet, connect to internet and try again.")
            } else Result.Failed("An error occurred, try again.")
        }
    }


    /**
     * Same flow as getLoanHistory. A LoanVouchesRequest reaches getVouchRequestHistory, and the
     * data is read as ElvoLioResponse.
     */
    override suspend fun getLoanVouches(loanHistoryRequest: LoanVouchesRequest, filter: String, auth: String): Result<ElvoLioResponse> {
        val retrofitBuilder = Retrofit.Builder().apply {
            this.baseUrl(ApiHost.of("https://api.lending.example"))
            this.addConverterFactory(GsonConverterFactory.create())
        }
        val okhttpClient = OkHttpClient.Builder()
        okhttpClient.connectTimeout(60, TimeUnit.SECONDS)
        okhttpClient.readTimeout(60, TimeUnit.SECONDS)
        okhttpClient.writeTimeout(90, TimeUnit.SECONDS)

        val mLogging = HttpLoggingInterceptor()
        mLogging.level = HttpLoggingInterceptor.Level.BASIC
        mLogging.redactHeader("Authorization")
        okhttpClient.addInterceptor(mLogging)
        retrofitBuilder.client(okhttpClient.build())
        val retrofit = retrofitBuilder.build()
        val apiService: LoanApi = retrofit.create(LoanApi::class.java)

        return try {

            val response = when (val request: Any = loanHistoryRequest) {
                is CreateOkraBankRequest -> {
                    apiService.addBankDetails("Bearer $auth", request)
                }
                is LoanHistoryRequest -> {
                    apiService.getLoanHistory("Bearer $auth", filter, request)
                }
                is RequestVouchHistory -> {
                    apiService.getVouchingHistory("Bearer $auth", filter, request)
                }
                is RequestPaymentHistory -> {
                    apiService.getRepaymentHistory("Bearer $auth", filter, request)
                }
                is LoanVouchesRequest -> {
                    apiService.getVouchRequestHistory("Bearer $auth", filter, request)
                }
                is CalculateRateRequest -> {
                    apiService.getInterest("Bearer $auth", request)
                }
                is RequestPullInvoice -> {
                    apiService.openTicket("Bearer $auth", request)
                }
                else -> null
            }!!


            if (response.isSuccessful) {
                val mapper = GsonBuilder().create()
                // The data is read with the same fresh Gson, here as ElvoLioResponse; the error
                // path passes the LoanVouchesRequest to ErrorMessageMapper.
                Result.Success(mapper.fromJson(response.body()?.data, ElvoLioResponse::class.java))
            } else {
                val handledError = ErrorMessageMapper.toErrorMessage(response, loanHistoryRequest)
                Result.Failed(handledError)
            }
        } catch (e: Exception) {

            return if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                Result.Failed("No internet, connect to internet and try again.")
            } else Result.Failed("An error occurred, try again.")
        }

    }

    /**
     * Reads every stored NotificationEntity and copies its eight fields by position into the
     * server's Notification model, so an empty table gives an empty list. The argument order must
     * stay in step with that constructor and with saveNotifications below. Where two neighbouring
     * fields share a type, a swap would still compile and pass values into the wrong fields.
     */
    override suspend fun getNotifications(): List<ResponseNotifications.Notification> {
        return localDataSource.notificationDao.getAll().map {
            ResponseNotifications.Notification(
                it.notificationId,
                it.userId,
                it.actionId,
                it.message,
                it.notifier,
                it.type,
                it.status,
                it.createdDate,
            )
        }
    }

    /**
     * The reverse copy of getNotifications, with the same positional order. A null list stores
     * nothing, while an empty list is still passed on to localDataSource.saveNotifications, which
     * decides whether rows are replaced or added.
     */
    override suspend fun saveNotifications(notificationList: List<ResponseNotifications.Notification>?) {
        val notifications = notificationList?.map {
            NotificationEntity(
                it.notificationId,
                it.userId,
                it.actionId,
                it.message,
                it.notifier,
                it.type,
                it.status,
                it.createdDate,
            )
        }
        if (notifications != null) {
            localDataSource.saveNotifications(notifications)
        }
    }

    /**
     * Same client setup and error handling as getLoanHistory. A RequestPaymentHistory goes to
     * getRepaymentHistory with the filter, and the data is read as ResponsePaymentHistory.
     */
    override suspend fun getPaymentHistory(loanHistoryRequest: RequestPaymentHistory, filter: String, auth: String): Result<ResponsePaymentHistory> {
        val retrofitBuilder = Retrofit.Builder().apply {
            this.baseUrl(ApiHost.of("https://api.lending.example"))
            this.addConverterFactory(GsonConverterFactory.create())
        }
        val okhttpClient = OkHttpClient.Builder()
        okhttpClient.connectTimeout(60, TimeUnit.SECONDS)
        okhttpClient.readTimeout(60, TimeUnit.SECONDS)
        okhttpClient.writeTimeout(90, TimeUnit.SECONDS)

        val mLogging = HttpLoggingInterceptor()
        mLogging.level = HttpLoggingInterceptor.Level.BASIC
        mLogging.redactHeader("Authorization")
        okhttpClient.addInterceptor(mLogging)
        retrofitBuilder.client(okhttpClient.build())
        val retrofit = retrofitBuilder.build()
        val apiService: LoanApi = retrofit.create(LoanApi::class.java)

        return try {

            val response = when (val request: Any = loanHistoryRequest) {
                is CreateOkraBankRequest -> {
                    apiService.addBankDetails("Bearer $auth", request)
                }
                is LoanHistoryRequest -> {
                    apiService.getLoanHistory("Bearer $auth", filter, request)
                }
                is RequestVouchHistory -> {
                    apiService.getVouchingHistory("Bearer $auth", filter, request)
                }
                is RequestPaymentHistory -> {
                    apiService.getRepaymentHistory("Bearer $auth", filter, request)
                }
                is LoanVouchesRequest -> {
                    apiService.getVouchRequestHistory("Bearer $auth", filter, request)
                }
                is CalculateRateRequest -> {
                    apiService.getInterest("Bearer $auth", request)
                }
                is RequestPullInvoice -> {
                    apiService.openTicket("Bearer $auth", request)
                }
                else -> null
            }!!


            if (response.isSuccessful) {
                val mapper = GsonBuilder().create()
                Result.Success(mapper.fromJson(response.body()?.data, ResponsePaymentHistory::class.java))
            } else {
                val handledError = ErrorMessageMapper.toErrorMessage(response, loanHistoryRequest)
                Result.Failed(handledError)
            }
        } catch (e: Exception) {

            return if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                Result.Failed("No internet, connect to internet and try again.")
            } else Result.Failed("An error occurred, try again.")
        }
    }

    /**
     * Same flow again: a RequestVouchHistory goes to getVouchingHistory with the filter, and the
     * data is read as ResponseVouchHistory.
     */
    override suspend fun getVouchHistory(loanHistoryRequest: RequestVouchHistory, filter: String, auth: String): Result<ResponseVouchHistory> {
        val retrofitBuilder = Retrofit.Builder().apply {
            this.baseUrl(ApiHost.of("https://api.lending.example"))
            this.addConverterFactory(GsonConverterFactory.create())
        }
        val okhttpClient = OkHttpClient.Builder()
        okhttpClient.connectTimeout(60, TimeUnit.SECONDS)
        okhttpClient.readTimeout(60, TimeUnit.SECONDS)
        okhttpClient.writeTimeout(90, TimeUnit.SECONDS)

        val mLogging = HttpLoggingInterceptor()
        mLogging.level = HttpLoggingInterceptor.Level.BASIC
        mLogging.redactHeader("Authorization")
        okhttpClient.addInterceptor(mLogging)
        retrofitBuilder.client(okhttpClient.build())
        val retrofit = retrofitBuilder.build()
        val apiService: LoanApi = retrofit.create(LoanApi::class.java)

        return try {

            val response = when (val request: Any = loanHistoryRequest) {
                is CreateOkraBankRequest -> {
                    apiService.addBankDetails("Bearer $auth", request)
                }
                is LoanHistoryRequest -> {
                    apiService.getLoanHistory("Bearer $auth", filter, request)
                }
                is RequestVouchHistory -> {
                    apiService.getVouchingHistory("Bearer $auth", filter, request)
                }
                is RequestPaymentHistory -> {
                    apiService.getRepaymentHistory("Bearer $auth", filter, request)
                }
                is LoanVouchesRequest -> {
                    apiService.getVouchRequestHistory("Bearer $auth", filter, request)
                }
                is CalculateRateRequest -> {
                    apiService.getInterest("Bearer $auth", request)
                }
                is RequestPullInvoice -> {
                    apiService.openTicket("Bearer $auth", request)
                }
                else -> null
            }!!


            if (response.isSuccessful) {
                val mapper = GsonBuilder().create()
                Result.Success(mapper.fromJson(response.body()?.data, ResponseVouchHistory::class.java))
            } else {
                val handledError = ErrorMessageMapper.toErrorMessage(response, loanHistoryRequest)
                Result.Failed(handledError)
            }
        } catch (e: Exception) {

            return if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                Result.Failed("No internet, connect to internet and try again.")
            } else Result.Failed("An error occurred, try again.")
        }
    }

    /**
     * Takes auth first and the request second, the reverse of the history methods. There is no
     * filter parameter, so the other branches fill their filter slot with an empty string.
     */
    override suspend fun calculateWeeklyRate(auth: String, loanHistoryRequest: CalculateRateRequest): Result<Interest> {
        val retrofitBuilder = Retrofit.Builder().apply {
            this.baseUrl(ApiHost.of("https://api.lending.example"))
            this.addConverterFactory(GsonConverterFactory.create())
        }
        val okhttpClient = OkHttpClient.Builder()
        okhttpClient.connectTimeout(60, TimeUnit.SECONDS)
        okhttpClient.readTimeout(60, TimeUnit.SECONDS)
        okhttpClient.writeTimeout(90, TimeUnit.SECONDS)

        val mLogging = HttpLoggingInterceptor()
        mLogging.level = HttpLoggingInterceptor.Level.BASIC
        mLogging.redactHeader("Authorization")
        okhttpClient.addInterceptor(mLogging)
        retrofitBuilder.client(okhttpClient.build())
        val retrofit = retrofitBuilder.build()
        val apiService: LoanApi = retrofit.create(LoanApi::class.java)

        return try {

            val response = when (val request: Any = loanHistoryRequest) {
                is CreateOkraBankRequest -> {
                    apiService.addBankDetails("Bearer $auth", request)
                }
                is LoanHistoryRequest -> {
                    apiService.getLoanHistory("Bearer $auth", "", request)
                }
                is RequestVouchHistory -> {
                    apiService.getVouchingHistory("Bearer $auth", "", request)
                }
                is RequestPaymentHistory -> {
                    apiService.getRepaymentHistory("Bearer $auth", "", request)
                }
                is LoanVouchesRequest -> {
                    apiService.getVouchRequestHistory("Bearer $auth", "", request)
                }
                is CalculateRateRequest -> {
                    // getInterest takes only the header and the request, and the answer's data is
                    // read as Interest.
                    apiService.getInterest("Bearer $auth", request)
                }
                is RequestPullInvoice -> {
                    apiService.openTicket("Bearer $auth", request)
                }
                else -> null
            }!!


            if (response.isSuccessful) {
                val mapper = GsonBuilder().create()
                Result.Success(mapper.fromJson(response.body()?.data, Interest::class.java))
            } else {
                val handledError = ErrorMessageMapper.toErrorMessage(response, loanHistoryRequest)
                Result.Failed(handledError)
            }
        } catch (e: Exception) {

            return if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                Result.Failed("No internet, connect to internet and try again.")
            } else Result.Failed("An error occurred, try again.")
        }
    }

    /**
     * Same setup as the others. A RequestPullInvoice is sent to openTicket, and on failure
     * ErrorMessageMapper gets the pull-invoice request.
     */
    override suspend fun pullInvoice(auth: String, requestPullInvoice: RequestPullInvoice): Result<ResponsePullInvoice> {
        val retrofitBuilder = Retrofit.Builder().apply {
            this.baseUrl(ApiHost.of("https://api.lending.example"))
            this.addConverterFactory(GsonConverterFactory.create())
        }
        val okhttpClient = OkHttpClient.Builder()
        okhttpClient.connectTimeout(60, TimeUnit.SECONDS)
        okhttpClient.readTimeout(60, TimeUnit.SECONDS)
        okhttpClient.writeTimeout(90, TimeUnit.SECONDS)

        val mLogging = HttpLoggingInterceptor()
        mLogging.level = HttpLoggingInterceptor.Level.BASIC
        mLogging.redactHeader("Authorization")
        okhttpClient.addInterceptor(mLogging)
        retrofitBuilder.client(okhttpClient.build())
        val retrofit = retrofitBuilder.build()
        val apiService: LoanApi = retrofit.create(LoanApi::class.java)
        return try {

            val response = when (val request: Any = requestPullInvoice) {
                is CreateOkraBankRequest -> {
                    apiService.addBankDetails("Bearer $auth", request)
                }
                is LoanHistoryRequest -> {
                    apiService.getLoanHistory("Bearer $auth", "", request)
                }
                is RequestVouchHistory -> {
                    apiService.getVouchingHistory("Bearer $auth", "", request)
                }
                is RequestPaymentHistory -> {
                    apiService.getRepaymentHistory("Bearer $auth", "", request)
                }
                is LoanVouchesRequest -> {
                    apiService.getVouchRequestHistory("Bearer $auth", "", request)
                }
                is CalculateRateRequest -> {
                    apiService.getInterest("Bearer $auth", request)
                }
                is RequestPullInvoice -> {
                    apiService.openTicket("Bearer $auth", request)
                }
                else -> null
            }!!


            if (response.isSuccessful) {
                val mapper = GsonBuilder().create()
                // On success the answer's data becomes ResponsePullInvoice, or null when the body
                // or its data is missing.
                Result.Success(mapper.fromJson(response.body()?.data, ResponsePullInvoice::class.java))
            } else {
                val handledError = ErrorMessageMapper.toErrorMessage(response, requestPullInvoice)
                Result.Failed(handledError)
            }
        } catch (e: Exception) {

            return if (e.localizedMessage?.contains("Unable to resolve host") == true) {
                Result.Failed("No internet, connect to internet and try again.")
            } else Result.Failed("An error occurred, try again.")
        }
    }

    /**
     * Returns LoanDataSource's own flow, retyped by asResult. That cast checks nothing, so the
     * values must already be Result<Boolean>; a mismatch would only fail with ClassCastException
     * where a value is read.
     */
    override fun applyForLoan(request: ApplyForLoanRequest, token: String): Flow<Result<Boolean>> =
        loanDataSource.execute(request, token).asResult()

    /**
     * Same path as applyForLoan, carrying a CancelLoanRequest.
     */
    override fun cancelLoan(request: CancelLoanRequest, token: String): Flow<Result<Boolean>> =
        loanDataSource.execute(request, token).asResult()

    /**
     * Same path again, carrying a RequestReadNotification with the given token.
     */
    override fun readNotification(request: RequestReadNotification, token: String): Flow<Result<Boolean>> =
        loanDataSource.execute(request, token).asResult()

    /** The request carries the token; HTTP 402 (no open loan) comes back as Failed("402"). */
    override fun currentLoan(request: CurrentLoanRequest): Flow<Result<CurrentLoanResponse>> =
        dataOf(request, "")

    /**
     * Goes through dataOf, so the success value must be a JsonElement, which Gson then reads as
     * AddSolbenexResponse.
     */
    override fun addSolbenex(request: AddSolbenexRequest, token: String): Flow<Result<AddSolbenexResponse>> =
        dataOf(request, token)

    /**
     * LoanExecuteContinuation2 is passed to the flow builder as its body. It therefore runs with
     * the new flow's collector each time the result is collected, and asResult only retypes what
     * it emits.
     */
    override fun searchLoan(request: RequestSearchLoan, token: String): Flow<Result<ResponseSearchLoan>> =
        flow(LoanExecuteContinuation2(request, token)).asResult()

    /**
     * single() collects the flow and returns its one value. It throws if the flow emits nothing or
     * more than one value, and nothing here catches that, so the exception reaches the caller.
     */
    suspend fun extendLoan(request: ExtendLoanRequest, token: String): Result<Boolean> =
        loanDataSource.execute(request, token).asResult<Boolean>().single()

    /**
     * Same single-value rule as extendLoan, with LoanExecuteCoroutine as the flow body and the
     * result read as ResponseNotifications.
     */
    suspend fun notifications(request: NotificationsRequest, token: String): Result<ResponseNotifications> =
        flow(LoanExecuteCoroutine(request, token)).asResult<ResponseNotifications>().single()

    /** Fetches the user's notifications from the server and stores them; a failed fetch stores nothing. */
    suspend fun refreshNotifications(token: String) {
        // The token goes both into NotificationsRequest and in as the separate token argument.
        val result = notifications(NotificationsRequest(token), token)
        // A Success whose notifications list is null also stores nothing, because
        // saveNotifications skips a null list. An exception thrown by single() is not caught here.
        if (result is Result.Success) saveNotifications(result.response.notifications)
    }

    /** The same, with the token this device stored at log-in. */
    suspend fun refreshNotifications() = refreshNotifications(localDataSource.tokenFlow.first().orEmpty())

    /**
     * The flow body calls loanExecute with the request and token. single() then requires exactly
     * one emitted result, which is retyped as ResponseSolbenex without a check.
     */
    suspend fun searchSolbenex(request: RequestSearchSolbenex, token: String): Result<ResponseSolbenex> =
        flow<Result<Any?>> { loanExecute(request, token) }.asResult<ResponseSolbenex>().single()

    /**
     * LoanExecuteContinuation3 is the flow body, and its single result is retyped as
     * MessageResponse.
     */
    suspend fun vouch(request: RequestVouch, token: String): Result<MessageResponse> =
        flow(LoanExecuteContinuation3(request, token)).asResult<MessageResponse>().single()

    /** Declines a request to vouch for someone's loan. */
    fun declineVouch(request: DeclineVouchRequest, token: String): Flow<Result<Boolean>> =
        loanDataSource.execute(request, token).asResult()

    /** Links the user's bank with the code Mono's widget gave. */
    fun sendMonoCode(request: CreateMonoCustomerRequest, token: String): Flow<Result<Boolean>> =
        loanDataSource.execute(request, token).asResult()

    /** Pays toward a loan by card. */
    fun payBack(request: RequestPayBack, token: String): Flow<Result<Boolean>> =
        loanDataSource.execute(request, token).asResult()

    /** The merchant invoice (ticket) with the request's receipt number. */
    fun viewTicket(request: InvoiceRequest, token: String): Flow<Result<InvoiceResponse>> = dataOf(request, token)

    /** The amount owed now; the request carries the token. */
    fun processCaseToObserve(request: OutstandingRequest): Flow<Result<ResponseOutstanding>> =
        flow(LoanExecute(request, "")).asResult()

    /** The answer's data, read as T, through the LoanDataSource dispatcher that keeps data as JSON. */
    private inline fun <reified T> dataOf(request: Any, token: String): Flow<Result<T>> =
        flow<Result<Any>> {
            // Inside flow { }, this is the FlowCollector. It is saved as collector because within
            // with(loanDataSource) the name this refers to loanDataSource instead.
            val collector = this
            // execute runs on the collector with loanDataSource in scope, so whatever it emits
            // goes straight into this flow. The map then casts each Success value to JsonElement,
            // where anything else, null included, throws, and Gson reads it as T. T is reified, so
            // T::class.java is fixed at each call site. A Failed passes through unchanged.
            with(loanDataSource) { collector.execute(request, token) }
        }.map { result ->
            when (result) {
                is Result.Success -> Result.Success(GsonBuilder().create().fromJson(result.response as JsonElement, T::class.java))
                is Result.Failed -> result
            }
        }

    /** The dispatchers emit Result<Any?>; their values are already of the type each call names. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<*>.asResult(): Flow<Result<T>> = this as Flow<Result<T>>
}

