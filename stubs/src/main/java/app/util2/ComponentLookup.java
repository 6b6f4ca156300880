// Adapter: the decompiled code's name of Hilt's EntryPoints.get.
package app.util2;

import dagger.hilt.EntryPoints;

public final class ComponentLookup {
    private ComponentLookup() {
    }

    public static <T> T findComponent(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }
}
