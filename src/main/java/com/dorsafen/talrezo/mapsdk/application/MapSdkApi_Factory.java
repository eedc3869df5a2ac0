/*
 * Dagger factory that builds a MapSdkApi from a single GeocodeManager provider. get() asks that
 * provider on each call and passes the result to newInstance, so every call returns a new
 * MapSdkApi.
 */
package com.dorsafen.talrezo.mapsdk.application;

import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapSdkApi_Factory implements Factory<MapSdkApi> {
  private final Provider<GeocodeManager> geocodeManagerProvider;

  public MapSdkApi_Factory(Provider<GeocodeManager> geocodeManagerProvider) {
    this.geocodeManagerProvider = geocodeManagerProvider;
  }

  @Override
  public MapSdkApi get() {
    return newInstance(geocodeManagerProvider.get());
  }

  public static MapSdkApi_Factory create(Provider<GeocodeManager> geocodeManagerProvider) {
    return new MapSdkApi_Factory(geocodeManagerProvider);
  }

  public static MapSdkApi newInstance(GeocodeManager geocodeManager) {
    return new MapSdkApi(geocodeManager);
  }
}
