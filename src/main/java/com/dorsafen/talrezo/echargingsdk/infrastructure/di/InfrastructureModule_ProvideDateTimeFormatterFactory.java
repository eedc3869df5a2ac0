/*
 * Supplies the DateTimeFormatter returned by InfrastructureModule.INSTANCE to Dagger. The factory
 * has no state, so create() hands out one shared factory, and every get() asks the module again
 * through the static provideDateTimeFormatter().
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfrastructureModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter();
  }

  public static InfrastructureModule_ProvideDateTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeFormatter() {
    // Throws if the module returns null rather than passing it on.
    return Preconditions.checkNotNullFromProvides(InfrastructureModule.INSTANCE.provideDateTimeFormatter());
  }

  private static final class InstanceHolder {
    static final InfrastructureModule_ProvideDateTimeFormatterFactory INSTANCE = new InfrastructureModule_ProvideDateTimeFormatterFactory();
  }
}
