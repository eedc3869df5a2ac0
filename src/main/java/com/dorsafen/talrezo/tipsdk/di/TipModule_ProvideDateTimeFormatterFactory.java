/*
 * Hands out the DateTimeFormatter that TipModule provides, through one shared factory instance;
 * each get() asks the module again and rejects a null result before returning it.
 */
package com.dorsafen.talrezo.tipsdk.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter();
  }

  public static TipModule_ProvideDateTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeFormatter() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TipModule.INSTANCE.provideDateTimeFormatter());
  }

  private static final class InstanceHolder {
    static final TipModule_ProvideDateTimeFormatterFactory INSTANCE = new TipModule_ProvideDateTimeFormatterFactory();
  }
}
