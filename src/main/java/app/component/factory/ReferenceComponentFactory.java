/*
 * Singleton factory that wraps the container's ReferenceRegistry in a ReferenceHolder. The
 * registry is fetched eagerly with get and is the same type that CleanerComponentFactory creates.
 */
package app.component.factory;

import components.ComponentContainer;
import components.ComponentFactory;
import runtime.ReferenceHolder;
import runtime.ReferenceRegistry;

public final class ReferenceComponentFactory implements ComponentFactory {
    public static final ReferenceComponentFactory instance = new ReferenceComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ReferenceHolder(componentContainer.get(ReferenceRegistry.class));
    }
}
