/*
 * Copies five components out of a TransportComponentsBuilder into final fields, casting each one
 * to its concrete type. A non-null builder value of another type throws ClassCastException during
 * construction.
 */
package app.model;

import builders.TransportComponentsBuilder;

public final class TransportComponents {
  public final MetadataStore metadataStore;
  public final NetworkClient networkClient;
  public final RetryPolicy retryPolicy;
  public final ModelBundle clock;
  public final AppLogger logger;

  public TransportComponents(TransportComponentsBuilder cloningTupleComponentsBuilder) {
    metadataStore = (MetadataStore) cloningTupleComponentsBuilder.metadataStore;
    networkClient = (NetworkClient) cloningTupleComponentsBuilder.networkClient;
    retryPolicy = (RetryPolicy) cloningTupleComponentsBuilder.retryPolicy;
    // The builder's clock value must be a ModelBundle.
    clock = (ModelBundle) cloningTupleComponentsBuilder.clock;
    logger = (AppLogger) cloningTupleComponentsBuilder.logger;
  }
}
