/*
 * Builds PriceUiMapper objects for Dagger by passing the DecimalFormat from its amount provider
 * into the mapper's constructor.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class PriceUiMapper_Factory implements Factory<PriceUiMapper> {
  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  public PriceUiMapper_Factory(Provider<DecimalFormat> amountDecimalFormatProvider) {
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
  }

  @Override
  public PriceUiMapper get() {
    return newInstance(amountDecimalFormatProvider.get());
  }

  /**
   * Wraps the given provider without requesting a formatter. No mapper is built until get() runs.
   */
  public static PriceUiMapper_Factory create(
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    return new PriceUiMapper_Factory(amountDecimalFormatProvider);
  }

  public static PriceUiMapper newInstance(DecimalFormat amountDecimalFormat) {
    return new PriceUiMapper(amountDecimalFormat);
  }
}
