/*
 * Supplies MessPoContractApiResponseMapper instances to Dagger from a field-mapper provider and a
 * product-detail-mapper provider. Each get() reads both, field mapper first, and passes them to
 * newInstance, which calls the mapper constructor. The factory itself keeps no mapper between
 * calls.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessPoContractApiResponseMapper_Factory implements Factory<MessPoContractApiResponseMapper> {
  private final Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider;

  private final Provider<MessProductDetailApiResponseMapper> messProductDetailApiResponseMapperProvider;

  public MessPoContractApiResponseMapper_Factory(
      Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider,
      Provider<MessProductDetailApiResponseMapper> messProductDetailApiResponseMapperProvider) {
    this.messFieldApiResponseMapperProvider = messFieldApiResponseMapperProvider;
    this.messProductDetailApiResponseMapperProvider = messProductDetailApiResponseMapperProvider;
  }

  @Override
  public MessPoContractApiResponseMapper get() {
    // If the product-detail provider is backed by MessProductDetailApiResponseMapper_Factory,
    // reading it also builds that mapper's own product, settings and price mappers.
    return newInstance(messFieldApiResponseMapperProvider.get(), messProductDetailApiResponseMapperProvider.get());
  }

  public static MessPoContractApiResponseMapper_Factory create(
      Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider,
      Provider<MessProductDetailApiResponseMapper> messProductDetailApiResponseMapperProvider) {
    return new MessPoContractApiResponseMapper_Factory(messFieldApiResponseMapperProvider, messProductDetailApiResponseMapperProvider);
  }

  /**
   * Takes ready-made mappers, so callers outside the graph can build a contract mapper directly.
   */
  public static MessPoContractApiResponseMapper newInstance(
      MessFieldApiResponseMapper messFieldApiResponseMapper,
      MessProductDetailApiResponseMapper messProductDetailApiResponseMapper) {
    return new MessPoContractApiResponseMapper(messFieldApiResponseMapper, messProductDetailApiResponseMapper);
  }
}
