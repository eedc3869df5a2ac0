/*
 * Creates TrafficNetworkThrowableMapper objects around a Gson instance. get() fetches Gson from
 * the provider held since construction and passes it to newInstance, which invokes the mapper's
 * constructor.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.common;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficNetworkThrowableMapper_Factory implements Factory<TrafficNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public TrafficNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrafficNetworkThrowableMapper get() {
    // The Gson lookup happens on every get(), not when the factory is created.
    return newInstance(gsonProvider.get());
  }

  public static TrafficNetworkThrowableMapper_Factory create(Provider<Gson> gsonProvider) {
    return new TrafficNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static TrafficNetworkThrowableMapper newInstance(Gson gson) {
    return new TrafficNetworkThrowableMapper(gson);
  }
}
