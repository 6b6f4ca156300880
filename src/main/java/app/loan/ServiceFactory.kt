/*
 * createService only forwards its arguments to create unchanged; the order of steps in create is
 * what matters.
 */
package app.loan

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit service from the pieces a dispatcher has set up: the logging interceptor joins
 * the client's interceptors, the client is built, and the Retrofit built on it creates the service.
 */
object ServiceFactory {

    fun <T> create(
        interceptors: MutableList<Interceptor>,
        loggingInterceptor: Interceptor,
        okHttpBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        serviceName: String,
        serviceClass: Class<T>
    ): T {
        // Added before the client is built so the built client includes it. Each call appends
        // again, so two calls with the same list add the logger twice.
        interceptors.add(loggingInterceptor)
        // checkNotNull throws IllegalStateException with serviceName as its message if build
        // returns null.
        val retrofit = checkNotNull(retrofitBuilder.client(okHttpBuilder.build()).build()) { serviceName }
        return retrofit.create(serviceClass)
    }

    fun <T> createService(
        client: MutableList<Interceptor>,
        loggingInterceptor: Interceptor,
        okHttpClientBuilder: OkHttpClient.Builder,
        retrofitBuilder: Retrofit.Builder,
        serviceName: String,
        serviceClass: Class<T>
    ): T = create(client, loggingInterceptor, okHttpClientBuilder, retrofitBuilder, serviceName, serviceClass)
}
