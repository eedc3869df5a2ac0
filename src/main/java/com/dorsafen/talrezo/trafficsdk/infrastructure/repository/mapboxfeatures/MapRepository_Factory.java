/*
 * Supplies MapRepository instances to Dagger by resolving one MapProvider and passing it to the
 * repository constructor through newInstance.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.mapboxfeatures;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.map.MapProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapRepository_Factory implements Factory<MapRepository> {
  private final Provider<MapProvider> mapProvider;

  public MapRepository_Factory(Provider<MapProvider> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public MapRepository get() {
    // Resolves the provider on each call, so every get() builds a separate repository.
    return newInstance(mapProvider.get());
  }

  public static MapRepository_Factory create(Provider<MapProvider> mapProvider) {
    return new MapRepository_Factory(mapProvider);
  }

  public static MapRepository newInstance(MapProvider mapProvider) {
    return new MapRepository(mapProvider);
  }
}
