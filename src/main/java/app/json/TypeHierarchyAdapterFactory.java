/*
 * Gson factory that serves every type assignable to hierarchyType with one delegate adapter. On
 * reading, it checks that the value fits the exact type requested.
 */
package app.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {

    public final Class hierarchyType;
    public final TypeAdapter delegate;

    public TypeHierarchyAdapterFactory(Class hierarchyType, TypeAdapter delegate) {
        this.hierarchyType = hierarchyType;
        this.delegate = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();

        // Returning null tells Gson that this factory does not handle the type, so Gson moves on
        // to the next factory.
        return !hierarchyType.isAssignableFrom(rawType) ? null : new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws java.io.IOException {
                Object result = delegate.read(in);

                // The delegate may return any subtype. With hierarchyType Number, a request for
                // Integer that reads a Double fails with "Expected a java.lang.Integer but was
                // java.lang.Double". Null passes through.
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName()
                            + " but was " + result.getClass().getName());
                }
                return (T) result;
            }

            @Override
            public void write(JsonWriter out, T value) throws java.io.IOException {
                // Writing goes to the delegate without any type check.
                delegate.write(out, value);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + hierarchyType.getName() + ",adapter=" + delegate + "]";
    }
}
