/*
 * Supplies the DateTimeFormatter from the CooltraSdkModule singleton without caching it, through
 * one shared factory held in a lazily initialised nested class.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CooltraSdkModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter();
  }

  public static CooltraSdkModule_ProvideDateTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails with NullPointerException instead of handing a null formatter to dependants.
   */
  public static DateTimeFormatter provideDateTimeFormatter() {
    return Preconditions.checkNotNullFromProvides(CooltraSdkModule.INSTANCE.provideDateTimeFormatter());
  }

  private static final class InstanceHolder {
    static final CooltraSdkModule_ProvideDateTimeFormatterFactory INSTANCE = new CooltraSdkModule_ProvideDateTimeFormatterFactory();
  }
}
