/*
 * Singleton factory that pairs RemoteModel with a provider of CommonEventLogger in a
 * RemoteModelRegistry.Binding; SetComponentFactory gathers such bindings from the container into a
 * RemoteModelRegistry.
 */
package app.component.factory;

import app.logging.CommonEventLogger;
import app.remotemodel.RemoteModel;
import app.remotemodel.RemoteModelRegistry;
import components.ComponentContainer;
import components.ComponentFactory;

public final class AnnotatedComponentFactory implements ComponentFactory {
    public static final AnnotatedComponentFactory instance = new AnnotatedComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new RemoteModelRegistry.Binding(RemoteModel.class, componentContainer.getProvider(CommonEventLogger.class));
    }
}
