/*
 * Supplies VariantMetadataMapper instances that need a Gson and a PriceMapper. get() resolves both
 * providers and passes the results to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.PriceMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VariantMetadataMapper_Factory implements Factory<VariantMetadataMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  public VariantMetadataMapper_Factory(Provider<Gson> gsonProvider,
      Provider<PriceMapper> priceMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.priceMapperProvider = priceMapperProvider;
  }

  /**
   * Resolves the providers on every call, Gson first, so each call returns a new mapper built from
   * whatever those providers currently yield.
   */
  @Override
  public VariantMetadataMapper get() {
    return newInstance(gsonProvider.get(), priceMapperProvider.get());
  }

  public static VariantMetadataMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<PriceMapper> priceMapperProvider) {
    return new VariantMetadataMapper_Factory(gsonProvider, priceMapperProvider);
  }

  public static VariantMetadataMapper newInstance(Gson gson, PriceMapper priceMapper) {
    return new VariantMetadataMapper(gson, priceMapper);
  }
}
