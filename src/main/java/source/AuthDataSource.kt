/*
 * Fetches the Drive token by building a client for this single call, sending the caller's token as
 * a bearer header and wrapping the outcome in a Result.
 */
package source

import api.AuthApi
import app.api.toErrorMessage
import app.loan.ServiceFactory
import app.remote.OkHttpBuilderUtil
import app.remote.RetrofitBuilders
import com.google.gson.GsonBuilder
import com.miverix.domain.utils.Result
import drive.GoogleDriveToken
import network.converter.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import request.RequestGetGoogleDriveToken

/**
 * The remote source of the auth calls. Most of them are sent by the dispatchers of app.loan; this
 * one asks for the Drive token that the ID uploads need.
 */
class AuthDataSource {

    suspend fun googleDriveToken(request: RequestGetGoogleDriveToken): Result<GoogleDriveToken> {
        // Client setup happens before the try, so an exception here reaches the caller instead of
        // becoming Result.Failed.
        val retrofitBuilder = RetrofitBuilders.createRetrofitBuilder("https://api.lending.example")
        val clientBuilder = OkHttpBuilderUtil.addInterceptor(retrofitBuilder.converterFactories(), GsonConverterFactory.create())
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        val api = ServiceFactory.create(clientBuilder.interceptors(), logging, clientBuilder, retrofitBuilder, "retrofit", AuthApi::class.java)
        return try {
            val response = api.getGoogleDriveToken("Bearer ${request.token}")
            // A 2xx answer has its body's data re-read by Gson as GoogleDriveToken; any other
            // status gets a message chosen from its code, body and request.
            if (response.isSuccessful) {
                Result.Success(GsonBuilder().create().fromJson(response.body()?.data, GoogleDriveToken::class.java))
            } else {
                Result.Failed(response.toErrorMessage(request))
            }
        } catch (e: Exception) {
            // orEmpty turns a null message into one that does not match, so that case gets the
            // generic text.
            if (e.localizedMessage.orEmpty().contains("Unable to resolve host")) {
                Result.Failed("No internet, connect to internet and try again.")
            } else {
                Result.Failed("An error occurred, try again.")
            }
        }
    }
}
