/*
 * Provides MessSignedRequestPayloadMapper the same way as the unsigned request mapper, from a
 * single Gson provider; get() resolves the provider and passes the Gson to newInstance, which
 * calls the mapper constructor.
 */
package com.dorsafen.talrezo.tipsdk.request;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessSignedRequestPayloadMapper_Factory implements Factory<MessSignedRequestPayloadMapper> {
  private final Provider<Gson> gsonProvider;

  public MessSignedRequestPayloadMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessSignedRequestPayloadMapper get() {
    // The provider is read on each call rather than once at construction.
    return newInstance(gsonProvider.get());
  }

  public static MessSignedRequestPayloadMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MessSignedRequestPayloadMapper_Factory(gsonProvider);
  }

  public static MessSignedRequestPayloadMapper newInstance(Gson gson) {
    return new MessSignedRequestPayloadMapper(gson);
  }
}
