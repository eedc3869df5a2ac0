/*
 * Supplies GetTimeFromCalendarUseCase objects. The factory keeps a DateTimeFormatter provider, and
 * get() resolves it and passes the result to newInstance.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.time;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTimeFromCalendarUseCase_Factory implements Factory<GetTimeFromCalendarUseCase> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public GetTimeFromCalendarUseCase_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public GetTimeFromCalendarUseCase get() {
    return newInstance(dateTimeFormatterProvider.get());
  }

  public static GetTimeFromCalendarUseCase_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new GetTimeFromCalendarUseCase_Factory(dateTimeFormatterProvider);
  }

  /**
   * This static entry point skips providers, for callers that already hold a formatter. get() also
   * delegates here, so it is the one place that calls the constructor and must follow any change
   * to it.
   */
  public static GetTimeFromCalendarUseCase newInstance(DateTimeFormatter dateTimeFormatter) {
    return new GetTimeFromCalendarUseCase(dateTimeFormatter);
  }
}
