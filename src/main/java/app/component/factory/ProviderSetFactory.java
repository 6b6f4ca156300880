/*
 * Singleton factory that builds a StatsCollector holding a provider of DefaultOptions rather than
 * an instance, so the collector decides when the options are resolved.
 */
package app.component.factory;

import components.ComponentContainer;
import components.ComponentFactory;
import runtime.DefaultOptions;
import runtime.StatsCollector;

public final class ProviderSetFactory implements ComponentFactory {
    public static final ProviderSetFactory instance = new ProviderSetFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new StatsCollector(componentContainer.getProvider(DefaultOptions.class));
    }
}
