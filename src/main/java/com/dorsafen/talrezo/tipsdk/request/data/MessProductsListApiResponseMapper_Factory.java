/*
 * Supplies MessProductsListApiResponseMapper instances to Dagger from a Gson provider and a
 * MessProductApiResponseMapper provider. create() and the constructor only store the providers.
 * get() reads both, Gson first, and passes them to newInstance, which calls the mapper
 * constructor.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessProductsListApiResponseMapper_Factory implements Factory<MessProductsListApiResponseMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider;

  public MessProductsListApiResponseMapper_Factory(Provider<Gson> gsonProvider,
      Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.messProductApiResponseMapperProvider = messProductApiResponseMapperProvider;
  }

  @Override
  public MessProductsListApiResponseMapper get() {
    // If the product-mapper provider is MessProductApiResponseMapper_Factory, the product mapper
    // is a new object on each call, because that factory's get() calls the constructor every time.
    return newInstance(gsonProvider.get(), messProductApiResponseMapperProvider.get());
  }

  public static MessProductsListApiResponseMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider) {
    return new MessProductsListApiResponseMapper_Factory(gsonProvider, messProductApiResponseMapperProvider);
  }

  public static MessProductsListApiResponseMapper newInstance(Gson gson,
      MessProductApiResponseMapper messProductApiResponseMapper) {
    return new MessProductsListApiResponseMapper(gson, messProductApiResponseMapper);
  }
}
