/*
 * Supplies the DecimalFormat used for parking amounts by calling the ParkingUiModule singleton on
 * every get(), keeping this binding separate from the general parking DecimalFormat factory.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class ParkingUiModule_ProvideParkingAmountDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideParkingAmountDecimalFormat();
  }

  public static ParkingUiModule_ProvideParkingAmountDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideParkingAmountDecimalFormat() {
    // A null from the module fails here with a NullPointerException rather than later, inside
    // formatting code.
    return Preconditions.checkNotNullFromProvides(ParkingUiModule.INSTANCE.provideParkingAmountDecimalFormat());
  }

  private static final class InstanceHolder {
    static final ParkingUiModule_ProvideParkingAmountDecimalFormatFactory INSTANCE = new ParkingUiModule_ProvideParkingAmountDecimalFormatFactory();
  }
}
