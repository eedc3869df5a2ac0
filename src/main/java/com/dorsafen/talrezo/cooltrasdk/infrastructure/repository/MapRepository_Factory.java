/*
 * Supplies MapRepository instances to Dagger from two dependencies, a MapDataProvider and a
 * CoreSdkDataProvider. When get runs, each is resolved through its own stored provider and both
 * are passed to newInstance. Neither is fetched when the factory is built, so creating it needs no
 * dependency to be available yet.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.coresdk.provider.CoreSdkDataProvider;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.provider.MapDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapRepository_Factory implements Factory<MapRepository> {
  private final Provider<MapDataProvider> mapDataProvider;

  private final Provider<CoreSdkDataProvider> coreSdkDataProvider;

  public MapRepository_Factory(Provider<MapDataProvider> mapDataProvider,
      Provider<CoreSdkDataProvider> coreSdkDataProvider) {
    this.mapDataProvider = mapDataProvider;
    this.coreSdkDataProvider = coreSdkDataProvider;
  }

  @Override
  public MapRepository get() {
    // Arguments go in the constructor's order, with map data first and core SDK data second.
    return newInstance(mapDataProvider.get(), coreSdkDataProvider.get());
  }

  public static MapRepository_Factory create(Provider<MapDataProvider> mapDataProvider,
      Provider<CoreSdkDataProvider> coreSdkDataProvider) {
    return new MapRepository_Factory(mapDataProvider, coreSdkDataProvider);
  }

  public static MapRepository newInstance(MapDataProvider mapDataProvider,
      CoreSdkDataProvider coreSdkDataProvider) {
    return new MapRepository(mapDataProvider, coreSdkDataProvider);
  }
}
