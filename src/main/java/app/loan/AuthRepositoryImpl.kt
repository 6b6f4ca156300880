/*
 * Sends a signed-in user's verification steps to a remote auth API and turns each reply into a
 * Result. Seven suspend methods follow one pattern. Each builds a fresh Retrofit client with fixed
 * timeouts and header-only logging, then calls a single AuthApi endpoint with "Bearer " plus the
 * token and the request body. A 2xx reply maps to Success(Unit), any other reply to Failed with
 * text from toErrorMessage, and a thrown exception to one of two fixed messages. No client,
 * response or token is kept between calls, so the class itself imposes no order on them, while
 * refreshUser returns a Flow built from AuthDataSourceExecute instead.
 */
package app.loan

import network.converter.GsonConverterFactory
import api.AuthApi
import app.remote.ApiHost
import com.miverix.domain.responseentities.auth.ResponseRegister
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import request.RequestRefreshUser
import com.miverix.domain.utils.Result
import app.auth.usecase.AuthRepository
import datasource.local.LocalDataSource
import app.api.toErrorMessage
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import source.AuthDataSource
import request.RequestCardAuth
import request.RequestResendWorkEmail
import request.RequestSendWorkDetails
import request.RequestUploadData
import request.RequestUploadId
import request.RequestVerifyWorkEmailCode
import request.RequestWorkEmail
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Holds no token of its own. Every request method takes the token as a parameter, so a caller must
 * pass a current one on each call. The JvmField annotation exposes localSource to Java callers as
 * a plain field rather than through a getter.
 */
class AuthRepositoryImpl(
    authDataSource: AuthDataSource,
    @JvmField val localSource: LocalDataSource
) : AuthRepository {

    /**
     * The reply body is never read on success; the caller learns only that the server accepted the
     * request. For example, a 201 reply yields Result.Success(Unit), while a 422 reply yields
     * Result.Failed built from that response and the same body.
     */
    override suspend fun authenticateCard(
        token: String,
        body: RequestCardAuth
    ): Result<Unit> {
        // Built on every call, so a change to timeouts or logging must be repeated in all seven
        // methods to keep them alike. Reads and connects wait up to 60 s and writes up to 90 s. A
        // reply that stalls past 60 s throws a timeout exception, which the catch below reports as
        // the generic error.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lending.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        // Level.HEADERS logs headers but not bodies. This keeps the bearer token out of
                        // the log, but it masks only the Authorization header.
                        redactHeader("Authorization")
                    })
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        // Everything from the API call on sits inside try, so any Exception from the network, a
        // timeout or response conversion becomes Result.Failed instead of reaching the caller.
        return try {
            // The header value is the literal "Bearer " followed by the token. An empty token
            // still sends the header, and whatever status the server answers is handled by the
            // branches below.
            val response = api.getFlutterwaveReference("Bearer $token", body)
            // isSuccessful is true only for HTTP codes 200 through 299. Any 3xx reply OkHttp does
            // not follow, and every 4xx and 5xx code, goes to the Failed branch.
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else {
                // toErrorMessage receives both the failed response and the request body that was
                // sent; the wording of the resulting message is decided there, not in this class.
                Result.Failed(
                    response.toErrorMessage(body),
                )
            }
        } catch (e: Exception) {
            // Matches on exception text, not on its type. An UnknownHostException message normally
            // begins with "Unable to resolve host", so a DNS failure while offline lands here. A
            // null message becomes "" through orEmpty and falls to the generic text, as do a
            // refused connection and a timeout.
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                // Any other exception ends here, such as a Gson parse error or a
                // SocketTimeoutException, and its own message is dropped, so the caller cannot see
                // what went wrong.
                Result.Failed("An error occurred, try again.")
            }
        }
    }

    /**
     * Same flow as authenticateCard, differing only in the endpoint and the body type. Success
     * carries no data, so anything the server returns about the email is discarded.
     */
    override suspend fun getWorkEmail(
        token: String,
        body: RequestWorkEmail
    ): Result<Unit> {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lending.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        redactHeader("Authorization")
                    })
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        return try {
            val response = api.getEmploymentEmail("Bearer $token", body)
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else {
                Result.Failed(
                    response.toErrorMessage(body),
                )
            }
        } catch (e: Exception) {
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                Result.Failed("An error occurred, try again.")
            }
        }
    }

    /**
     * No check of the code happens in this method. Whatever the server decides arrives as an HTTP
     * status and is mapped by the same three branches.
     */
    override suspend fun verifyWorkEmailCode(
        token: String,
        body: RequestVerifyWorkEmailCode
    ): Result<Unit> {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lending.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        redactHeader("Authorization")
                    })
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        return try {
            val response = api.verifyEmploymentCode("Bearer $token", body)
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else {
                Result.Failed(
                    response.toErrorMessage(body),
                )
            }
        } catch (e: Exception) {
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                Result.Failed("An error occurred, try again.")
            }
        }
    }

    /**
     * Each call sends exactly one request, with no retry or throttling here, so repeated calls
     * send repeated requests.
     */
    override suspend fun resendWorkEmail(
        token: String,
        body: RequestResendWorkEmail
    ): Result<Unit> {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lending.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        redactHeader("Authorization")
                    })
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        return try {
            val response = api.resendEmploymentCode("Bearer $token", body)
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else {
                Result.Failed(
                    response.toErrorMessage(body),
                )
            }
        } catch (e: Exception) {
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                Result.Failed("An error occurred, try again.")
            }
        }
    }

    /**
     * Only the status of the getEmploymentDetails reply is used; no details are read back from it.
     */
    override suspend fun sendWorkDetails(
        token: String,
        body: RequestSendWorkDetails
    ): Result<Unit> {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lending.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        redactHeader("Authorization")
                    })
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        return try {
            val response = api.getEmploymentDetails("Bearer $token", body)
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else {
                Result.Failed(
                    response.toErrorMessage(body),
                )
            }
        } catch (e: Exception) {
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                Result.Failed("An error occurred, try again.")
            }
        }
    }

    /**
     * uploadData sends RequestUploadData through addSelfie. The 90 s write timeout applies while
     * this body is written, so a write that stalls longer throws and ends as the generic error
     * message.
     */
    override suspend fun uploadData(
        token: String,
        body: RequestUploadData
    ): Result<Unit> {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lending.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        redactHeader("Authorization")
                    })
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        return try {
            val response = api.addSelfie("Bearer $token", body)
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else {
                Result.Failed(
                    response.toErrorMessage(body),
                )
            }
        } catch (e: Exception) {
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                Result.Failed("An error occurred, try again.")
            }
        }
    }

    /**
     * uploadWorkId sends its body through addIdentification. Both an HTTP rejection and a thrown
     * error come back as Result.Failed, so a caller can tell them apart only by the message text.
     */
    override suspend fun uploadWorkId(
        token: String,
        body: RequestUploadId
    ): Result<Unit> {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiHost.of("https://api.lending.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        redactHeader("Authorization")
                    })
                    .build()
            )
            .build()
        val api: AuthApi = retrofit.create(AuthApi::class.java)

        return try {
            val response = api.addIdentification("Bearer $token", body)
            if (response.isSuccessful()) {
                Result.Success(Unit)
            } else {
                Result.Failed(
                    response.toErrorMessage(body),
                )
            }
        } catch (e: Exception) {
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                Result.Failed("An error occurred, try again.")
            }
        }
    }

    /** Goes through the AuthDataSourceExecute dispatcher, which reads the answer as the user's record. */
    @Suppress("UNCHECKED_CAST")
    override fun refreshUser(request: RequestRefreshUser): Flow<Result<ResponseRegister.UserDetails>> =
        flow(AuthDataSourceExecute(request, "")) as Flow<Result<ResponseRegister.UserDetails>>
}
