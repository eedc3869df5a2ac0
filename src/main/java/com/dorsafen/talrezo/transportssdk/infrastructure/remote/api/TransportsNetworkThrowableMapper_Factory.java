/*
 * Creates TransportsNetworkThrowableMapper objects by pulling a Gson instance from its provider
 * and passing it to the constructor through newInstance; create stores the provider without
 * resolving it.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransportsNetworkThrowableMapper_Factory implements Factory<TransportsNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public TransportsNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransportsNetworkThrowableMapper get() {
    // Gson is requested on every call, and each call yields a new mapper.
    return newInstance(gsonProvider.get());
  }

  public static TransportsNetworkThrowableMapper_Factory create(Provider<Gson> gsonProvider) {
    return new TransportsNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static TransportsNetworkThrowableMapper newInstance(Gson gson) {
    return new TransportsNetworkThrowableMapper(gson);
  }
}
