/*
 * Supplies MessLoadApiResponseMapper instances to Dagger from two providers, one for Gson and one
 * for MessFieldApiResponseMapper. Each get() reads both providers, Gson first, and passes the
 * results in that order to newInstance.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessLoadApiResponseMapper_Factory implements Factory<MessLoadApiResponseMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider;

  public MessLoadApiResponseMapper_Factory(Provider<Gson> gsonProvider,
      Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.messFieldApiResponseMapperProvider = messFieldApiResponseMapperProvider;
  }

  @Override
  public MessLoadApiResponseMapper get() {
    // The argument order must match the mapper constructor's parameters. Swapping the two
    // providers here would not compile, because their types differ.
    return newInstance(gsonProvider.get(), messFieldApiResponseMapperProvider.get());
  }

  public static MessLoadApiResponseMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider) {
    return new MessLoadApiResponseMapper_Factory(gsonProvider, messFieldApiResponseMapperProvider);
  }

  public static MessLoadApiResponseMapper newInstance(Gson gson,
      MessFieldApiResponseMapper messFieldApiResponseMapper) {
    return new MessLoadApiResponseMapper(gson, messFieldApiResponseMapper);
  }
}
