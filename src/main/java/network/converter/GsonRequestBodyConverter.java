package network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * {@link Converter} that serialises an object of type {@code T} to UTF-8 JSON
 * and packages it into a {@link RequestBody} with the content-type
 * {@code application/json; charset=UTF-8}.
 * <p>
 * The JSON is produced by the underlying {@link Gson} instance.
 *
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Must agree with the charset used for writing below.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    /**
     * Creates a converter.
     *
     * @param gson    the JSON engine used for serialisation
     * @param adapter the Gson type adapter for type {@code T}
     */
    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Serialises {@code value} into an in-memory buffer.
     *
     * @param value the object to serialise
     * @return a {@link RequestBody} backed by the written UTF-8 bytes
     */
    @Override
    public RequestBody convert(T value) throws IOException {
        // The whole body is serialized into memory before the request is built, so its length is
        // known up front.
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // newJsonWriter applies the Gson settings, such as null serialization and HTML escaping.
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing flushes characters still held by the OutputStreamWriter. Reading the buffer
        // before this can yield truncated JSON.
        jsonWriter.close();
        // readByteString drains the buffer into an immutable copy.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
