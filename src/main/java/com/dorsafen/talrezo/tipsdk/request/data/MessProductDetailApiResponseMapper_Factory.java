/*
 * Supplies MessProductDetailApiResponseMapper instances to Dagger from three providers: the
 * product, product-settings and price mappers. The constructor and create both take the providers
 * in that order and only store them; nothing is read until get(). Each get() reads the three
 * providers left to right and passes the results to newInstance, which calls the mapper
 * constructor and returns a new mapper each time.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessProductDetailApiResponseMapper_Factory implements Factory<MessProductDetailApiResponseMapper> {
  private final Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider;

  private final Provider<MessProductSettingsApiResponseMapper> messProductSettingsApiResponseMapperProvider;

  private final Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider;

  public MessProductDetailApiResponseMapper_Factory(
      Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider,
      Provider<MessProductSettingsApiResponseMapper> messProductSettingsApiResponseMapperProvider,
      Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider) {
    this.messProductApiResponseMapperProvider = messProductApiResponseMapperProvider;
    this.messProductSettingsApiResponseMapperProvider = messProductSettingsApiResponseMapperProvider;
    this.messPriceApiResponseMapperProvider = messPriceApiResponseMapperProvider;
  }

  @Override
  public MessProductDetailApiResponseMapper get() {
    // If the providers are the matching factories for these three mappers, each of those
    // factories' get() calls a constructor. In that case the product, settings and price mappers
    // are each built new on this call.
    return newInstance(messProductApiResponseMapperProvider.get(), messProductSettingsApiResponseMapperProvider.get(), messPriceApiResponseMapperProvider.get());
  }

  public static MessProductDetailApiResponseMapper_Factory create(
      Provider<MessProductApiResponseMapper> messProductApiResponseMapperProvider,
      Provider<MessProductSettingsApiResponseMapper> messProductSettingsApiResponseMapperProvider,
      Provider<MessPriceApiResponseMapper> messPriceApiResponseMapperProvider) {
    return new MessProductDetailApiResponseMapper_Factory(messProductApiResponseMapperProvider, messProductSettingsApiResponseMapperProvider, messPriceApiResponseMapperProvider);
  }

  /**
   * Static entry point for building the mapper from existing objects.
   */
  public static MessProductDetailApiResponseMapper newInstance(
      MessProductApiResponseMapper messProductApiResponseMapper,
      MessProductSettingsApiResponseMapper messProductSettingsApiResponseMapper,
      MessPriceApiResponseMapper messPriceApiResponseMapper) {
    return new MessProductDetailApiResponseMapper(messProductApiResponseMapper, messProductSettingsApiResponseMapper, messPriceApiResponseMapper);
  }
}
