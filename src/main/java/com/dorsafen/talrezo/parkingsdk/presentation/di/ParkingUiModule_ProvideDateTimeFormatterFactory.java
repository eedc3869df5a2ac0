/*
 * Hands Dagger the DateTimeFormatter from the ParkingUiModule singleton; get() only forwards to
 * the static provide method, so both routes give the same result.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkingUiModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter();
  }

  public static ParkingUiModule_ProvideDateTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeFormatter provideDateTimeFormatter() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(ParkingUiModule.INSTANCE.provideDateTimeFormatter());
  }

  private static final class InstanceHolder {
    static final ParkingUiModule_ProvideDateTimeFormatterFactory INSTANCE = new ParkingUiModule_ProvideDateTimeFormatterFactory();
  }
}
