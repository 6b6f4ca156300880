package app.remote;

import java.util.List;

import network.converter.GsonConverterFactory;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderUtil {

    // Registers the converter factory in the given list and starts a fresh HTTP client builder.
    public static OkHttpClient.Builder addInterceptor(List builder, GsonConverterFactory gsonConverterFactory) {
        // Changes the caller's list in place; the returned client builder is new and unrelated to
        // that list.
        builder.add(gsonConverterFactory);
        return new OkHttpClient.Builder();
    }
}
