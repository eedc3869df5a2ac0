/*
 * Builds AuthenticationNetworkThrowableMapper objects around a Gson pulled from the stored
 * provider on each get(). newInstance performs the construction and can also be called with a Gson
 * the caller already has.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationNetworkThrowableMapper_Factory implements Factory<AuthenticationNetworkThrowableMapper> {
  private final Provider<Gson> gsonProvider;

  public AuthenticationNetworkThrowableMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthenticationNetworkThrowableMapper get() {
    // A new mapper is constructed on every call; this factory caches nothing.
    return newInstance(gsonProvider.get());
  }

  public static AuthenticationNetworkThrowableMapper_Factory create(Provider<Gson> gsonProvider) {
    return new AuthenticationNetworkThrowableMapper_Factory(gsonProvider);
  }

  public static AuthenticationNetworkThrowableMapper newInstance(Gson gson) {
    return new AuthenticationNetworkThrowableMapper(gson);
  }
}
