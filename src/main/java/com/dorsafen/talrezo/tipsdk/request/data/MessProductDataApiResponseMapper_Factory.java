/*
 * Supplies MessProductDataApiResponseMapper instances to Dagger from three providers: Gson, an
 * attribute mapper and a price mapper. The constructor and create take them in that order. get()
 * reads each provider once and forwards the results, in the same order, to newInstance, which
 * calls the mapper constructor, so every get() returns a new mapper.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessProductDataApiResponseMapper_Factory implements Factory<MessProductDataApiResponseMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MessAttributeApiResponseMapper> messAttributeApiResponseMapperProvider;

  private final Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider;

  public MessProductDataApiResponseMapper_Factory(Provider<Gson> gsonProvider,
      Provider<MessAttributeApiResponseMapper> messAttributeApiResponseMapperProvider,
      Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.messAttributeApiResponseMapperProvider = messAttributeApiResponseMapperProvider;
    this.messPriceApiResponseMapperProvider = messPriceApiResponseMapperProvider;
  }

  @Override
  public MessProductDataApiResponseMapper get() {
    // Providers are read left to right. If one of them throws, the later providers are not read
    // and no mapper is built.
    return newInstance(gsonProvider.get(), messAttributeApiResponseMapperProvider.get(), messPriceApiResponseMapperProvider.get());
  }

  public static MessProductDataApiResponseMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<MessAttributeApiResponseMapper> messAttributeApiResponseMapperProvider,
      Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider) {
    return new MessProductDataApiResponseMapper_Factory(gsonProvider, messAttributeApiResponseMapperProvider, messPriceApiResponseMapperProvider);
  }

  /**
   * Lets callers build the mapper straight from existing objects.
   */
  public static MessProductDataApiResponseMapper newInstance(Gson gson,
      MessAttributeApiResponseMapper messAttributeApiResponseMapper,
      MessPriceApiResponseMapper messPriceApiResponseMapper) {
    return new MessProductDataApiResponseMapper(gson, messAttributeApiResponseMapper, messPriceApiResponseMapper);
  }
}
