/*
 * Builds MapProvider objects from a MapManager and a LocationsManager. Both are pulled from their
 * providers on each get call with no lazy wrapping, so creating a MapProvider resolves both
 * dependencies at once.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.map;

import com.dorsafen.talrezo.coresdk.application.core.LocationsManager;
import com.dorsafen.talrezo.mapsdk.application.manager.MapManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapProvider_Factory implements Factory<MapProvider> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<LocationsManager> locationsManagerProvider;

  public MapProvider_Factory(Provider<MapManager> mapManagerProvider,
      Provider<LocationsManager> locationsManagerProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.locationsManagerProvider = locationsManagerProvider;
  }

  @Override
  public MapProvider get() {
    // Unlike the remote provider factories, nothing here is deferred. If either provider throws,
    // get fails and no MapProvider is built; the map manager is resolved before the locations
    // manager.
    return newInstance(mapManagerProvider.get(), locationsManagerProvider.get());
  }

  public static MapProvider_Factory create(Provider<MapManager> mapManagerProvider,
      Provider<LocationsManager> locationsManagerProvider) {
    return new MapProvider_Factory(mapManagerProvider, locationsManagerProvider);
  }

  public static MapProvider newInstance(MapManager mapManager,
      LocationsManager locationsManager) {
    return new MapProvider(mapManager, locationsManager);
  }
}
