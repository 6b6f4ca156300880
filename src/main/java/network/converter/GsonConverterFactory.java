package network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import network.response.JsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Factory that creates converters for Gson-based data (de)serialisation.
 * <p>
 * The factory wraps a single {@link Gson} instance that is reused for both
 * request-body serialisation ({@link #requestBodyConverter}) and response-body
 * deserialisation ({@link #responseBodyConverter}).
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Gson can be used from several threads, so this one instance serves every converter the
     * factory creates.
     */
    public final Gson gson;

    /** Creates a factory around the given {@link Gson} instance. */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Creates a default {@link GsonConverterFactory} backed by a
     * freshly-allocated {@link Gson}.
     *
     * @return a new factory instance
     */
    public static GsonConverterFactory create() {
        // A plain Gson with no custom adapters or naming policy. JSON keys come from
        // @SerializedName or the Java field names.
        Gson gson = new Gson();
        return new GsonConverterFactory(gson);
    }

    /**
     * Returns a {@link Converter} that serialises outgoing request bodies of
     * type {@code type} to UTF-8 JSON using the underlying {@link Gson}.
     *
     * @param type                 the Java type of the request body object
     * @param parameterAnnotations annotations on the service method parameter
     * @param methodAnnotations    annotations on the service method
     * @param retrofit             the enclosing {@link Retrofit} instance
     * @return a converter that writes JSON onto the output buffer
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // The adapter is resolved once, when Retrofit asks for a converter for this type, not on
        // each call. Annotations are ignored, so every body type is claimed. Retrofit uses the
        // first factory that answers, so factories registered after this one are never consulted.
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(this.gson, adapter);
    }

    /**
     * Returns a {@link Converter} that deserialises incoming response bodies
     * of type {@code type} from JSON using the underlying {@link Gson}.
     *
     * @param type            the Java type to deserialise into
     * @param annotations     annotations on the service method
     * @param retrofit        the enclosing {@link Retrofit} instance
     * @return a converter that reads JSON from the response body
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        // Responses share the same Gson configuration as requests.
        return new JsonResponseBodyConverter<>(this.gson, adapter);
    }
}
