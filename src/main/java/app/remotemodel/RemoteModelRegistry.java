/*
 * Maps each RemoteModel subclass to the Provider bound for it, built from a set of Binding pairs
 * given to the constructor.
 */
package app.remotemodel;

import androidx.annotation.RecentlyNonNull;

import javax.inject.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RemoteModelRegistry {
    public final Map<Class<? extends RemoteModel>, Provider<Object>> bindings = new HashMap<>();


    public RemoteModelRegistry(@RecentlyNonNull Set<Binding> factories) {
        for (Binding binding : factories) {
            // With two bindings for the same class, the one iterated last replaces the earlier
            // entry.
            bindings.put(binding.modelType, binding.factory);
        }
    }



    /**
     * Pairs a RemoteModel subclass with its provider. The generic constructor restricts modelType
     * to RemoteModel subtypes.
     */
    public static class Binding {

        public final Class<? extends RemoteModel> modelType;
        public final Provider<Object> factory;
        public <RemoteT extends RemoteModel> Binding(@RecentlyNonNull Class<RemoteT> remoteClass, @RecentlyNonNull Provider<Object> factory) {
            this.modelType = remoteClass;
            this.factory = factory;
        }


    }
}
