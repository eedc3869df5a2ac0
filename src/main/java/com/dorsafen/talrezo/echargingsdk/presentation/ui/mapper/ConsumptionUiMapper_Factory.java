/*
 * Builds ConsumptionUiMapper objects for Dagger, each from a DecimalFormat that a provider
 * supplies. get() asks the provider for a format on every call and passes it to newInstance, which
 * runs the mapper's constructor. Each get() therefore returns a separate mapper.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class ConsumptionUiMapper_Factory implements Factory<ConsumptionUiMapper> {
  private final Provider<DecimalFormat> decimalFormatProvider;

  public ConsumptionUiMapper_Factory(Provider<DecimalFormat> decimalFormatProvider) {
    this.decimalFormatProvider = decimalFormatProvider;
  }

  @Override
  public ConsumptionUiMapper get() {
    return newInstance(decimalFormatProvider.get());
  }

  public static ConsumptionUiMapper_Factory create(
      Provider<DecimalFormat> decimalFormatProvider) {
    return new ConsumptionUiMapper_Factory(decimalFormatProvider);
  }

  public static ConsumptionUiMapper newInstance(DecimalFormat decimalFormat) {
    return new ConsumptionUiMapper(decimalFormat);
  }
}
