/*
 * Supplies NearMeModelMapper instances to Dagger by combining a LocationModelMapper and a
 * NearMeBoundsModelMapper resolved from two stored Providers. get resolves both in constructor
 * order and calls newInstance. create pairs the Providers with a new factory.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NearMeModelMapper_Factory implements Factory<NearMeModelMapper> {
  private final Provider<LocationModelMapper> locationModelMapperProvider;

  private final Provider<NearMeBoundsModelMapper> nearMeBoundsModelMapperProvider;

  public NearMeModelMapper_Factory(Provider<LocationModelMapper> locationModelMapperProvider,
      Provider<NearMeBoundsModelMapper> nearMeBoundsModelMapperProvider) {
    this.locationModelMapperProvider = locationModelMapperProvider;
    this.nearMeBoundsModelMapperProvider = nearMeBoundsModelMapperProvider;
  }

  @Override
  public NearMeModelMapper get() {
    // A new NearMeModelMapper is built on each call. If the bounds mapper comes through
    // NearMeBoundsModelMapper_Factory, it is also a fresh object each time, because that factory's
    // newInstance always constructs a new one.
    return newInstance(locationModelMapperProvider.get(), nearMeBoundsModelMapperProvider.get());
  }

  public static NearMeModelMapper_Factory create(
      Provider<LocationModelMapper> locationModelMapperProvider,
      Provider<NearMeBoundsModelMapper> nearMeBoundsModelMapperProvider) {
    return new NearMeModelMapper_Factory(locationModelMapperProvider, nearMeBoundsModelMapperProvider);
  }

  public static NearMeModelMapper newInstance(LocationModelMapper locationModelMapper,
      NearMeBoundsModelMapper nearMeBoundsModelMapper) {
    return new NearMeModelMapper(locationModelMapper, nearMeBoundsModelMapper);
  }
}
