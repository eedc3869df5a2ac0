/*
 * Builds TimeUiMapper objects for Dagger from a DateTimeFormatter provider. create wraps the
 * provider, get fetches a formatter, and newInstance calls the constructor.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeUiMapper_Factory implements Factory<TimeUiMapper> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public TimeUiMapper_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TimeUiMapper get() {
    return newInstance(dateTimeFormatterProvider.get());
  }

  public static TimeUiMapper_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TimeUiMapper_Factory(dateTimeFormatterProvider);
  }

  /**
   * Can be called directly with a formatter to build a mapper without going through any provider.
   */
  public static TimeUiMapper newInstance(DateTimeFormatter dateTimeFormatter) {
    return new TimeUiMapper(dateTimeFormatter);
  }
}
