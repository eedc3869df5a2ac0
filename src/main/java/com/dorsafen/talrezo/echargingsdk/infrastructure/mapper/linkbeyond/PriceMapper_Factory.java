/*
 * Builds PriceMapper objects for Dagger, each wrapping a CurrencyMapper from the service
 * subpackage. The provider is stored once and queried on every get(), which then calls the
 * PriceMapper constructor through newInstance.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service.CurrencyMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PriceMapper_Factory implements Factory<PriceMapper> {
  private final Provider<CurrencyMapper> currencyMapperProvider;

  public PriceMapper_Factory(Provider<CurrencyMapper> currencyMapperProvider) {
    this.currencyMapperProvider = currencyMapperProvider;
  }

  @Override
  public PriceMapper get() {
    // Each call builds a fresh PriceMapper around whatever CurrencyMapper the provider returns.
    return newInstance(currencyMapperProvider.get());
  }

  public static PriceMapper_Factory create(Provider<CurrencyMapper> currencyMapperProvider) {
    return new PriceMapper_Factory(currencyMapperProvider);
  }

  public static PriceMapper newInstance(CurrencyMapper currencyMapper) {
    return new PriceMapper(currencyMapper);
  }
}
