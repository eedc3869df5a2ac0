/*
 * Builds FormatTimeUseCase objects. create() only stores a DateTimeFormatter provider, and each
 * get() asks that provider for a formatter and hands it to newInstance, which calls the
 * constructor.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.time;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormatTimeUseCase_Factory implements Factory<FormatTimeUseCase> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public FormatTimeUseCase_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public FormatTimeUseCase get() {
    // Each call constructs a new use case; whether the formatter is shared depends on how its
    // provider is bound.
    return newInstance(dateTimeFormatterProvider.get());
  }

  public static FormatTimeUseCase_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new FormatTimeUseCase_Factory(dateTimeFormatterProvider);
  }

  public static FormatTimeUseCase newInstance(DateTimeFormatter dateTimeFormatter) {
    return new FormatTimeUseCase(dateTimeFormatter);
  }
}
