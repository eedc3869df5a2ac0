/*
 * Works like the plain formatter factory but for the UTC DateTimeFormatter. Each get() asks the
 * ParkingUiModule singleton again with no caching here, so whether callers share one formatter
 * depends on what the module returns.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingUiModule_ProvideDateTimeUtcFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeUtcFormatter();
  }

  public static ParkingUiModule_ProvideDateTimeUtcFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeUtcFormatter() {
    return Preconditions.checkNotNullFromProvides(ParkingUiModule.INSTANCE.provideDateTimeUtcFormatter());
  }

  private static final class InstanceHolder {
    /**
     * The one stateless factory is built when create() first loads this holder class.
     */
    static final ParkingUiModule_ProvideDateTimeUtcFormatterFactory INSTANCE = new ParkingUiModule_ProvideDateTimeUtcFormatterFactory();
  }
}
