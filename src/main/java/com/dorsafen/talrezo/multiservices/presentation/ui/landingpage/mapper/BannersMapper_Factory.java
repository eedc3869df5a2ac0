/*
 * Builds BannersMapper objects for dependency injection. The constructor stores three providers.
 * get() asks each provider for a value and passes the values to newInstance, which calls the
 * BannersMapper constructor. Because create() and newInstance are static, a caller can either wrap
 * providers in a factory or build a mapper straight from values it already holds.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.mapper;

import android.content.Context;

import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.ActiveServiceUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class BannersMapper_Factory implements Factory<BannersMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider;

  public BannersMapper_Factory(Provider<Context> contextProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider) {
    this.contextProvider = contextProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.activeServiceUiMapperProvider = activeServiceUiMapperProvider;
  }

  @Override
  public BannersMapper get() {
    // Each call resolves all three providers again and builds a new BannersMapper. Whether the
    // Context, DecimalFormat and ActiveServiceUiMapper are shared between mappers depends on how
    // those providers are bound.
    return newInstance(contextProvider.get(), decimalFormatProvider.get(), activeServiceUiMapperProvider.get());
  }

  public static BannersMapper_Factory create(Provider<Context> contextProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider) {
    return new BannersMapper_Factory(contextProvider, decimalFormatProvider, activeServiceUiMapperProvider);
  }

  public static BannersMapper newInstance(Context context, DecimalFormat decimalFormat,
      ActiveServiceUiMapper activeServiceUiMapper) {
    return new BannersMapper(context, decimalFormat, activeServiceUiMapper);
  }
}
