/*
 * Builds a ScooterTransactionModelMapper from a date-time formatter and an amount DecimalFormat.
 * The two providers are captured at construction and read only when get() runs, so each mapper
 * receives the formatter and format the providers yield at that time. newInstance lets callers
 * skip the providers when they already hold both values.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.link.mapper;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class ScooterTransactionModelMapper_Factory implements Factory<ScooterTransactionModelMapper> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  public ScooterTransactionModelMapper_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
  }

  /**
   * Each call constructs a new mapper, and the formatter is requested before the decimal format.
   */
  @Override
  public ScooterTransactionModelMapper get() {
    return newInstance(dateTimeFormatterProvider.get(), amountDecimalFormatProvider.get());
  }

  public static ScooterTransactionModelMapper_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    return new ScooterTransactionModelMapper_Factory(dateTimeFormatterProvider, amountDecimalFormatProvider);
  }

  public static ScooterTransactionModelMapper newInstance(DateTimeFormatter dateTimeFormatter,
      DecimalFormat amountDecimalFormat) {
    return new ScooterTransactionModelMapper(dateTimeFormatter, amountDecimalFormat);
  }
}
