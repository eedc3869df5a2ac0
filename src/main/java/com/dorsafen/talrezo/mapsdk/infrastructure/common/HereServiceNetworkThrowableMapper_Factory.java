/*
 * Supplies HereServiceNetworkThrowableMapper instances to the injection graph. Each one is built
 * around the Gson that the provider returns when get() runs.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.common;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HereServiceNetworkThrowableMapper_Factory implements Factory<HereServiceNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public HereServiceNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HereServiceNetworkThrowableMapper get() {
    // The factory keeps no instance, so every call yields a separate mapper.
    return newInstance(gsonProvider.get());
  }

  public static HereServiceNetworkThrowableMapper_Factory create(Provider<Gson> gsonProvider) {
    return new HereServiceNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static HereServiceNetworkThrowableMapper newInstance(Gson gson) {
    return new HereServiceNetworkThrowableMapper(gson);
  }
}
