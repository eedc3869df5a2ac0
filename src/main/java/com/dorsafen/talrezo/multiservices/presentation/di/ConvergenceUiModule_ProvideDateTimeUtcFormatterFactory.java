/*
 * Supplies the UTC DateTimeFormatter by delegating each get to the ConvergenceUiModule singleton;
 * the factory itself holds no state and is shared.
 */
package com.dorsafen.talrezo.multiservices.presentation.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConvergenceUiModule_ProvideDateTimeUtcFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeUtcFormatter();
  }

  public static ConvergenceUiModule_ProvideDateTimeUtcFormatterFactory create() {
    // The holder class is initialized only on first access, giving a lazily built single instance.
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeUtcFormatter() {
    // A null result from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(ConvergenceUiModule.INSTANCE.provideDateTimeUtcFormatter());
  }

  private static final class InstanceHolder {
    static final ConvergenceUiModule_ProvideDateTimeUtcFormatterFactory INSTANCE = new ConvergenceUiModule_ProvideDateTimeUtcFormatterFactory();
  }
}
