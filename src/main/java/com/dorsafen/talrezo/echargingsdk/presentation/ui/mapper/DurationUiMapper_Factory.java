/*
 * Builds DurationUiMapper objects for Dagger from a DateTimeFormatter that a provider supplies.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DurationUiMapper_Factory implements Factory<DurationUiMapper> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public DurationUiMapper_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public DurationUiMapper get() {
    // The provider is queried again on each call, and newInstance runs the constructor, so every
    // get() returns a separate mapper. Whether the formatter itself is shared depends on the
    // provider's own binding.
    return newInstance(dateTimeFormatterProvider.get());
  }

  public static DurationUiMapper_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new DurationUiMapper_Factory(dateTimeFormatterProvider);
  }

  public static DurationUiMapper newInstance(DateTimeFormatter dateTimeFormatter) {
    return new DurationUiMapper(dateTimeFormatter);
  }
}
