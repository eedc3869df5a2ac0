/*
 * Supplies ActiveScooterModelMapper instances to Dagger, each built with a LocationMetadataMapper
 * resolved from the stored Provider. get resolves that Provider and passes the result to
 * newInstance, which callers can also use directly when they already have a metadata mapper.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.LocationMetadataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveScooterModelMapper_Factory implements Factory<ActiveScooterModelMapper> {
  private final Provider<LocationMetadataMapper> locationMetadataMapperProvider;

  public ActiveScooterModelMapper_Factory(
      Provider<LocationMetadataMapper> locationMetadataMapperProvider) {
    this.locationMetadataMapperProvider = locationMetadataMapperProvider;
  }

  @Override
  public ActiveScooterModelMapper get() {
    // A new mapper is built on each call; only the metadata mapper may be shared, depending on how
    // its Provider is bound.
    return newInstance(locationMetadataMapperProvider.get());
  }

  public static ActiveScooterModelMapper_Factory create(
      Provider<LocationMetadataMapper> locationMetadataMapperProvider) {
    return new ActiveScooterModelMapper_Factory(locationMetadataMapperProvider);
  }

  public static ActiveScooterModelMapper newInstance(
      LocationMetadataMapper locationMetadataMapper) {
    return new ActiveScooterModelMapper(locationMetadataMapper);
  }
}
