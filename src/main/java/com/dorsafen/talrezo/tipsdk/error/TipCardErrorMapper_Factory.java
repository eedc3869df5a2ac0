/*
 * Creates TipCardErrorMapper objects from two injected providers, a Gson and a
 * TipTopSdkErrorCodeMapper. get() pulls one value from each provider in that order and passes them
 * to newInstance, which callers can also use directly when they already hold both objects.
 */
package com.dorsafen.talrezo.tipsdk.error;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipCardErrorMapper_Factory implements Factory<TipCardErrorMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<TipTopSdkErrorCodeMapper> tipTopSdkErrorCodeMapperProvider;

  public TipCardErrorMapper_Factory(Provider<Gson> gsonProvider,
      Provider<TipTopSdkErrorCodeMapper> tipTopSdkErrorCodeMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.tipTopSdkErrorCodeMapperProvider = tipTopSdkErrorCodeMapperProvider;
  }

  @Override
  public TipCardErrorMapper get() {
    // Both providers are queried on every call, so this factory reuses no mapper instance.
    return newInstance(gsonProvider.get(), tipTopSdkErrorCodeMapperProvider.get());
  }

  public static TipCardErrorMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<TipTopSdkErrorCodeMapper> tipTopSdkErrorCodeMapperProvider) {
    return new TipCardErrorMapper_Factory(gsonProvider, tipTopSdkErrorCodeMapperProvider);
  }

  public static TipCardErrorMapper newInstance(Gson gson,
      TipTopSdkErrorCodeMapper tipTopSdkErrorCodeMapper) {
    return new TipCardErrorMapper(gson, tipTopSdkErrorCodeMapper);
  }
}
