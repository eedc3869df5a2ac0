/*
 * Lets the dependency graph obtain a TipDateParser in one of two ways: through a stored formatter
 * provider, or via newInstance from a formatter the caller already holds.
 */
package com.dorsafen.talrezo.tipsdk;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() wraps the provider's DateTimeFormatter in a new TipDateParser. This DateTimeFormatter
 * is the com.dorsafen commons type, not java.time.
 */
public final class TipDateParser_Factory implements Factory<TipDateParser> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public TipDateParser_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public TipDateParser get() {
    // The formatter is fetched here rather than in the constructor, so a failing provider surfaces
    // only when a parser is requested.
    return newInstance(dateTimeFormatterProvider.get());
  }

  public static TipDateParser_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new TipDateParser_Factory(dateTimeFormatterProvider);
  }

  public static TipDateParser newInstance(DateTimeFormatter dateTimeFormatter) {
    return new TipDateParser(dateTimeFormatter);
  }
}
