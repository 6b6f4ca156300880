/*
 * Singleton factory that returns a new DefaultOptions on every call and reads nothing from the
 * container; ProviderSetFactory asks for it through a provider.
 */
package app.component.factory;

import components.ComponentContainer;
import components.ComponentFactory;
import runtime.DefaultOptions;

public final class DefaultComponentFactory implements ComponentFactory {
    public static final DefaultComponentFactory instance = new DefaultComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new DefaultOptions();
    }
}
