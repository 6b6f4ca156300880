/*
 * Singleton factory that builds a RemoteModelRegistry from the container's set of every registered
 * RemoteModelRegistry.Binding, such as the one AnnotatedComponentFactory creates.
 */
package app.component.factory;

import app.remotemodel.RemoteModelRegistry;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class SetComponentFactory implements ComponentFactory {
    public static final SetComponentFactory instance = new SetComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new RemoteModelRegistry(componentContainer.setOf(RemoteModelRegistry.Binding.class));
    }
}
