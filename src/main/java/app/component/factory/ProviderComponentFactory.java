/*
 * Singleton factory that wraps whatever LogSink the container resolves in a new LogSinkImpl,
 * fetched eagerly with get.
 */
package app.component.factory;

import components.ComponentContainer;
import components.ComponentFactory;
import runtime.LogSink;
import sinks.LogSinkImpl;

public final class ProviderComponentFactory implements ComponentFactory {
    public static final ProviderComponentFactory instance = new ProviderComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new LogSinkImpl(componentContainer.get(LogSink.class));
    }
}
