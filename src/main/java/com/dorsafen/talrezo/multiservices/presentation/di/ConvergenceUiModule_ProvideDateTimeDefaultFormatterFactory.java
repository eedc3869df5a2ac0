/*
 * Hands out the default DateTimeFormatter from the ConvergenceUiModule singleton. Both get and the
 * static provide method defer to the module, and create always returns one shared, stateless
 * factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConvergenceUiModule_ProvideDateTimeDefaultFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeDefaultFormatter();
  }

  public static ConvergenceUiModule_ProvideDateTimeDefaultFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeDefaultFormatter() {
    // Throws if the module's method returns null, so a null formatter never reaches consumers.
    return Preconditions.checkNotNullFromProvides(ConvergenceUiModule.INSTANCE.provideDateTimeDefaultFormatter());
  }

  private static final class InstanceHolder {
    static final ConvergenceUiModule_ProvideDateTimeDefaultFormatterFactory INSTANCE = new ConvergenceUiModule_ProvideDateTimeDefaultFormatterFactory();
  }
}
