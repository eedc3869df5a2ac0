/*
 * Supplies LocationModelMapper instances to Dagger, each wrapping a FeatureMapper drawn from the
 * stored Provider. get resolves that Provider on each call, and newInstance builds the mapper
 * directly.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationModelMapper_Factory implements Factory<LocationModelMapper> {
  private final Provider<FeatureMapper> featureMapperProvider;

  public LocationModelMapper_Factory(Provider<FeatureMapper> featureMapperProvider) {
    this.featureMapperProvider = featureMapperProvider;
  }

  @Override
  public LocationModelMapper get() {
    return newInstance(featureMapperProvider.get());
  }

  public static LocationModelMapper_Factory create(Provider<FeatureMapper> featureMapperProvider) {
    return new LocationModelMapper_Factory(featureMapperProvider);
  }

  public static LocationModelMapper newInstance(FeatureMapper featureMapper) {
    return new LocationModelMapper(featureMapper);
  }
}
