/*
 * Supplies the general parking DecimalFormat, which is distinct from the amount format, by asking
 * the ParkingUiModule singleton on each call; the factory holds no state, so create() always
 * returns one shared instance.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class ParkingUiModule_ProvideParkingDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideParkingDecimalFormat();
  }

  public static ParkingUiModule_ProvideParkingDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideParkingDecimalFormat() {
    return Preconditions.checkNotNullFromProvides(ParkingUiModule.INSTANCE.provideParkingDecimalFormat());
  }

  /**
   * Initialized only on first access through create(), by JVM class loading.
   */
  private static final class InstanceHolder {
    static final ParkingUiModule_ProvideParkingDecimalFormatFactory INSTANCE = new ParkingUiModule_ProvideParkingDecimalFormatFactory();
  }
}
