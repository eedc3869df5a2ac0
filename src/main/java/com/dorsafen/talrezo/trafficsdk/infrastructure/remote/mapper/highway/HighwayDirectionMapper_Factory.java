/*
 * Builds HighwayDirectionMapper objects, each given a HighwayPointMapper taken from the stored
 * provider when get runs. newInstance serves callers that already hold a point mapper and want no
 * provider.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HighwayDirectionMapper_Factory implements Factory<HighwayDirectionMapper> {
  private final Provider<HighwayPointMapper> highwayPointMapperProvider;

  public HighwayDirectionMapper_Factory(Provider<HighwayPointMapper> highwayPointMapperProvider) {
    this.highwayPointMapperProvider = highwayPointMapperProvider;
  }

  @Override
  public HighwayDirectionMapper get() {
    // A fresh HighwayDirectionMapper comes back on every call, and the point mapper is looked up
    // each time, so how often it is shared depends on the provider's own scope.
    return newInstance(highwayPointMapperProvider.get());
  }

  public static HighwayDirectionMapper_Factory create(
      Provider<HighwayPointMapper> highwayPointMapperProvider) {
    return new HighwayDirectionMapper_Factory(highwayPointMapperProvider);
  }

  public static HighwayDirectionMapper newInstance(HighwayPointMapper highwayPointMapper) {
    return new HighwayDirectionMapper(highwayPointMapper);
  }
}
