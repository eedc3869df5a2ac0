/*
 * Builds MapDataRepository objects for injection by taking a MapDataProvider from its provider on
 * each get() call and passing it to the constructor.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.data.repository;

import com.dorsafen.talrezo.mapsdk.infrastructure.data.provider.MapDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapDataRepository_Factory implements Factory<MapDataRepository> {
  private final Provider<MapDataProvider> mapDataProvider;

  public MapDataRepository_Factory(Provider<MapDataProvider> mapDataProvider) {
    this.mapDataProvider = mapDataProvider;
  }

  @Override
  public MapDataRepository get() {
    // The provider is asked at call time, so the repository receives whatever MapDataProvider the
    // graph yields then. No repository is cached here.
    return newInstance(mapDataProvider.get());
  }

  public static MapDataRepository_Factory create(Provider<MapDataProvider> mapDataProvider) {
    return new MapDataRepository_Factory(mapDataProvider);
  }

  public static MapDataRepository newInstance(MapDataProvider mapDataProvider) {
    return new MapDataRepository(mapDataProvider);
  }
}
