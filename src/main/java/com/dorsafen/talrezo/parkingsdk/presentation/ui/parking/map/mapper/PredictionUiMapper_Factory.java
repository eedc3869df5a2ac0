/*
 * Supplies PredictionUiMapper objects to Dagger by reading a DateTimeFormatter from its provider
 * and handing it to the constructor through newInstance.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PredictionUiMapper_Factory implements Factory<PredictionUiMapper> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public PredictionUiMapper_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public PredictionUiMapper get() {
    // The formatter is fetched on each call, so whether mappers share one formatter depends on how
    // that provider is scoped, not on this class.
    return newInstance(dateTimeFormatterProvider.get());
  }

  public static PredictionUiMapper_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new PredictionUiMapper_Factory(dateTimeFormatterProvider);
  }

  public static PredictionUiMapper newInstance(DateTimeFormatter dateTimeFormatter) {
    return new PredictionUiMapper(dateTimeFormatter);
  }
}
