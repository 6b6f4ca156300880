/*
 * Builds a TransportClient from TransportSettings. It takes the application context and the
 * Scheduler from the shared Registry, wraps that context and the settings in a BackendFactory, and
 * passes the settings' endpoint along.
 */
package app.model;

import android.content.Context;
import components.Creator;
import components.Registry;
import components.Scheduler;

/**
 * A concrete factory specialization for log transport.
 */
public final class StoreFactory extends Creator {

  @Override
  public final Object create(Object obj) {
    final TransportSettings settings = (TransportSettings) obj;
    Registry registry = Registry.getInstance();
    // Both this call and the later registry.context() read from the same Registry instance.
    Context ctx = Registry.getInstance().context();
    BackendFactory factory = new BackendFactory(ctx, settings);
    String endpoint = settings.endpoint();
    Context appContext = registry.context();
    final Scheduler scheduler = registry.get(Scheduler.class);
    return new TransportClient(appContext, scheduler, factory, endpoint);
  }
}
