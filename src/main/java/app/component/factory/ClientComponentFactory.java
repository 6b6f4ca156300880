/*
 * Singleton factory that builds a CommonEventLogger around the container's LogSink, fetched
 * eagerly with get; AnnotatedComponentFactory takes the logger through a provider.
 */
package app.component.factory;

import app.logging.CommonEventLogger;
import components.ComponentContainer;
import components.ComponentFactory;
import runtime.LogSink;

public final class ClientComponentFactory implements ComponentFactory {
    public static final ClientComponentFactory instance = new ClientComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new CommonEventLogger(componentContainer.get(LogSink.class));
    }
}
