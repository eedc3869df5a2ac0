/*
 * Builds VariantMapper objects for dependency injection. get() pulls a VariantMetadataMapper and a
 * PriceMapper from the stored providers and hands them to newInstance, which calls the
 * constructor. create() only wires the providers, so no dependency is resolved until get() runs.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata.VariantMetadataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VariantMapper_Factory implements Factory<VariantMapper> {
  private final Provider<VariantMetadataMapper> variantMetadataMapperProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  public VariantMapper_Factory(Provider<VariantMetadataMapper> variantMetadataMapperProvider,
      Provider<PriceMapper> priceMapperProvider) {
    this.variantMetadataMapperProvider = variantMetadataMapperProvider;
    this.priceMapperProvider = priceMapperProvider;
  }

  /**
   * Resolves both providers on every call, metadata mapper first and price mapper second, so each
   * call yields a new VariantMapper even if the providers hand back shared objects.
   */
  @Override
  public VariantMapper get() {
    return newInstance(variantMetadataMapperProvider.get(), priceMapperProvider.get());
  }

  public static VariantMapper_Factory create(
      Provider<VariantMetadataMapper> variantMetadataMapperProvider,
      Provider<PriceMapper> priceMapperProvider) {
    return new VariantMapper_Factory(variantMetadataMapperProvider, priceMapperProvider);
  }

  public static VariantMapper newInstance(VariantMetadataMapper variantMetadataMapper,
      PriceMapper priceMapper) {
    return new VariantMapper(variantMetadataMapper, priceMapper);
  }
}
