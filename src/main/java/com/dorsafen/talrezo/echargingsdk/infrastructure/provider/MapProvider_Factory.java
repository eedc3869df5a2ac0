/*
 * Supplies MapProvider instances from a MapManager and a LocationsManager. get() resolves the two
 * stored providers and passes the results to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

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

  /**
   * The map manager is resolved before the locations manager, and a new MapProvider is built per
   * call rather than reused.
   */
  @Override
  public MapProvider get() {
    return newInstance(mapManagerProvider.get(), locationsManagerProvider.get());
  }

  public static MapProvider_Factory create(Provider<MapManager> mapManagerProvider,
      Provider<LocationsManager> locationsManagerProvider) {
    return new MapProvider_Factory(mapManagerProvider, locationsManagerProvider);
  }

  /**
   * Direct construction from managers the caller already has, without providers.
   */
  public static MapProvider newInstance(MapManager mapManager,
      LocationsManager locationsManager) {
    return new MapProvider(mapManager, locationsManager);
  }
}
