/*
 * Builds MessRequestPayloadMapper instances wired to a Gson: the factory keeps the provider, and
 * get() resolves it and then calls newInstance, the same constructor path open to callers who
 * already hold a Gson.
 */
package com.dorsafen.talrezo.tipsdk.request;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessRequestPayloadMapper_Factory implements Factory<MessRequestPayloadMapper> {
  private final Provider<Gson> gsonProvider;

  public MessRequestPayloadMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessRequestPayloadMapper get() {
    // A fresh mapper per call; nothing is cached here.
    return newInstance(gsonProvider.get());
  }

  public static MessRequestPayloadMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MessRequestPayloadMapper_Factory(gsonProvider);
  }

  public static MessRequestPayloadMapper newInstance(Gson gson) {
    return new MessRequestPayloadMapper(gson);
  }
}
