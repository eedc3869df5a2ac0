/*
 * Builds MapDataProvider objects for injection from two provided values, a token string and a
 * MapStyleModel. Both are read from their providers on each get() call and passed to the
 * constructor.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.data.provider;

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapDataProvider_Factory implements Factory<MapDataProvider> {
  private final Provider<String> mapBoxTokenProvider;

  private final Provider<MapStyleModel> mapStyleProvider;

  public MapDataProvider_Factory(Provider<String> mapBoxTokenProvider,
      Provider<MapStyleModel> mapStyleProvider) {
    this.mapBoxTokenProvider = mapBoxTokenProvider;
    this.mapStyleProvider = mapStyleProvider;
  }

  @Override
  public MapDataProvider get() {
    // The token is a plain String binding, so whichever String the graph binds for this slot
    // reaches the constructor. Arguments follow the constructor order: token first, then style.
    return newInstance(mapBoxTokenProvider.get(), mapStyleProvider.get());
  }

  public static MapDataProvider_Factory create(Provider<String> mapBoxTokenProvider,
      Provider<MapStyleModel> mapStyleProvider) {
    return new MapDataProvider_Factory(mapBoxTokenProvider, mapStyleProvider);
  }

  public static MapDataProvider newInstance(String mapBoxToken, MapStyleModel mapStyle) {
    return new MapDataProvider(mapBoxToken, mapStyle);
  }
}
