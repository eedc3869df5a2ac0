/*
 * Supplies MessRequestErrorMapper instances for Dagger: get() takes a Gson from the stored
 * provider and passes it to newInstance, which calls the mapper's constructor. The constructor and
 * create() only keep the provider and never call it.
 */
package com.dorsafen.talrezo.tipsdk.request.error;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessRequestErrorMapper_Factory implements Factory<MessRequestErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public MessRequestErrorMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessRequestErrorMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static MessRequestErrorMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MessRequestErrorMapper_Factory(gsonProvider);
  }

  public static MessRequestErrorMapper newInstance(Gson gson) {
    return new MessRequestErrorMapper(gson);
  }
}
