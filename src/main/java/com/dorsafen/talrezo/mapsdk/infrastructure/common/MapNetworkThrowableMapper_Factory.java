/*
 * Supplies MapNetworkThrowableMapper instances to the injection graph. Each one wraps the Gson
 * obtained from the provider when get() runs.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.common;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapNetworkThrowableMapper_Factory implements Factory<MapNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public MapNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MapNetworkThrowableMapper get() {
    // Nothing is cached here; every call asks the Gson provider again and builds a separate
    // mapper.
    return newInstance(gsonProvider.get());
  }

  public static MapNetworkThrowableMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MapNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static MapNetworkThrowableMapper newInstance(Gson gson) {
    return new MapNetworkThrowableMapper(gson);
  }
}
