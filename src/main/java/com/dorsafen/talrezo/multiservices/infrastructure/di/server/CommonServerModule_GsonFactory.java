/*
 * Turns a GsonBuilder obtained from a provider into a Gson by delegating to
 * CommonServerModule.gson. The factory stores only the provider and resolves it on each get.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonServerModule_GsonFactory implements Factory<Gson> {
  private final Provider<GsonBuilder> gsonBuilderProvider;

  public CommonServerModule_GsonFactory(Provider<GsonBuilder> gsonBuilderProvider) {
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    // The provider is queried on every call, and whatever builder it returns is handed to the
    // module to produce the Gson.
    return gson(gsonBuilderProvider.get());
  }

  public static CommonServerModule_GsonFactory create(Provider<GsonBuilder> gsonBuilderProvider) {
    return new CommonServerModule_GsonFactory(gsonBuilderProvider);
  }

  public static Gson gson(GsonBuilder gsonBuilder) {
    // A null Gson from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonServerModule.INSTANCE.gson(gsonBuilder));
  }
}
