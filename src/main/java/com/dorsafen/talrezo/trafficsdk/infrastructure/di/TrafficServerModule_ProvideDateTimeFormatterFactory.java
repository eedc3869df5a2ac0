/*
 * Exposes the DateTimeFormatter from TrafficServerModule.INSTANCE. The factory has no
 * dependencies, so one shared factory object is used, and each get() goes through
 * provideDateTimeFormatter.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrafficServerModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter();
  }

  public static TrafficServerModule_ProvideDateTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeFormatter() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never enters the object graph.
    return Preconditions.checkNotNullFromProvides(TrafficServerModule.INSTANCE.provideDateTimeFormatter());
  }

  private static final class InstanceHolder {
    static final TrafficServerModule_ProvideDateTimeFormatterFactory INSTANCE = new TrafficServerModule_ProvideDateTimeFormatterFactory();
  }
}
