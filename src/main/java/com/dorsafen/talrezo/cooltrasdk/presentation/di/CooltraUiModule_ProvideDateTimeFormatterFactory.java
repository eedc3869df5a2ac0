/*
 * Supplies the DateTimeFormatter from CooltraUiModule as a Dagger Factory, asking the module for a
 * fresh value on every get call.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CooltraUiModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter();
  }

  public static CooltraUiModule_ProvideDateTimeFormatterFactory create() {
    // The holder class loads only on the first create call, so this one stateless factory is built
    // lazily and shared.
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeFormatter() {
    return Preconditions.checkNotNullFromProvides(CooltraUiModule.INSTANCE.provideDateTimeFormatter());
  }

  private static final class InstanceHolder {
    static final CooltraUiModule_ProvideDateTimeFormatterFactory INSTANCE = new CooltraUiModule_ProvideDateTimeFormatterFactory();
  }
}
