/*
 * Supplies the DateTimeFormatter by delegating to CommonServerModule. It uses one shared factory
 * that has no dependencies and is created lazily through a nested holder class.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonServerModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter();
  }

  public static CommonServerModule_ProvideDateTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeFormatter() {
    // A null from the module triggers NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CommonServerModule.INSTANCE.provideDateTimeFormatter());
  }

  private static final class InstanceHolder {
    static final CommonServerModule_ProvideDateTimeFormatterFactory INSTANCE = new CommonServerModule_ProvideDateTimeFormatterFactory();
  }
}
