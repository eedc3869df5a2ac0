/*
 * Builds OAuthNetworkThrowableMapper objects, passing each one the Gson that the stored provider
 * returns at the moment get() is called.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OAuthNetworkThrowableMapper_Factory implements Factory<OAuthNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public OAuthNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OAuthNetworkThrowableMapper get() {
    return newInstance(gsonProvider.get());
  }

  /**
   * create() wraps the given provider without calling it, so no Gson is requested until the first
   * get().
   */
  public static OAuthNetworkThrowableMapper_Factory create(Provider<Gson> gsonProvider) {
    return new OAuthNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static OAuthNetworkThrowableMapper newInstance(Gson gson) {
    return new OAuthNetworkThrowableMapper(gson);
  }
}
