/*
 * Returns a Retrofit builder whose only setting is the base URL, wrapped by ApiHost.of.
 */
package app.remote;

import retrofit2.Retrofit;

public final class RetrofitBuilders {

    public static Retrofit.Builder createRetrofitBuilder(String baseUrl) {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiHost.of(baseUrl));
        return builder;
    }
}
