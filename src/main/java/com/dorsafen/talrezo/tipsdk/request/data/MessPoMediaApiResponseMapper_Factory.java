/*
 * Supplies MessPoMediaApiResponseMapper instances to Dagger. get() fetches a
 * MessPriceApiResponseMapper from the stored provider and passes it to newInstance, which calls
 * the mapper constructor.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessPoMediaApiResponseMapper_Factory implements Factory<MessPoMediaApiResponseMapper> {
  private final Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider;

  public MessPoMediaApiResponseMapper_Factory(
      Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider) {
    this.messPriceApiResponseMapperProvider = messPriceApiResponseMapperProvider;
  }

  @Override
  public MessPoMediaApiResponseMapper get() {
    // The provider is read on each call, so each new media mapper gets whatever price mapper the
    // provider returns at that moment.
    return newInstance(messPriceApiResponseMapperProvider.get());
  }

  public static MessPoMediaApiResponseMapper_Factory create(
      Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider) {
    return new MessPoMediaApiResponseMapper_Factory(messPriceApiResponseMapperProvider);
  }

  public static MessPoMediaApiResponseMapper newInstance(
      MessPriceApiResponseMapper messPriceApiResponseMapper) {
    return new MessPoMediaApiResponseMapper(messPriceApiResponseMapper);
  }
}
