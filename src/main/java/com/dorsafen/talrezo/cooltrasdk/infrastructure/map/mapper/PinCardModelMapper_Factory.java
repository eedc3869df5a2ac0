/*
 * Supplies PinCardModelMapper instances to Dagger, each built from a LocationMetadataMapper and a
 * ServiceModelMapper resolved from the two stored Providers. get resolves them in that order and
 * passes them to newInstance, which also serves callers that already hold both mappers.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.LocationMetadataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PinCardModelMapper_Factory implements Factory<PinCardModelMapper> {
  private final Provider<LocationMetadataMapper> metadataMapperProvider;

  /**
   * The same ServiceModelMapper type is also passed directly to MapDataProvider; whether both
   * receive one shared instance depends on the Providers supplied here and there.
   */
  private final Provider<ServiceModelMapper> servicesMapperProvider;

  public PinCardModelMapper_Factory(Provider<LocationMetadataMapper> metadataMapperProvider,
      Provider<ServiceModelMapper> servicesMapperProvider) {
    this.metadataMapperProvider = metadataMapperProvider;
    this.servicesMapperProvider = servicesMapperProvider;
  }

  @Override
  public PinCardModelMapper get() {
    return newInstance(metadataMapperProvider.get(), servicesMapperProvider.get());
  }

  public static PinCardModelMapper_Factory create(
      Provider<LocationMetadataMapper> metadataMapperProvider,
      Provider<ServiceModelMapper> servicesMapperProvider) {
    return new PinCardModelMapper_Factory(metadataMapperProvider, servicesMapperProvider);
  }

  public static PinCardModelMapper newInstance(LocationMetadataMapper metadataMapper,
      ServiceModelMapper servicesMapper) {
    return new PinCardModelMapper(metadataMapper, servicesMapper);
  }
}
