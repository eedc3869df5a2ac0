/*
 * Supplies the DecimalFormat meant for coordinates by forwarding every get to the
 * ConvergenceUiModule singleton, while create hands back one lazily built shared factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class ConvergenceUiModule_ProvideMultiServicesCoordinatesDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideMultiServicesCoordinatesDecimalFormat();
  }

  public static ConvergenceUiModule_ProvideMultiServicesCoordinatesDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideMultiServicesCoordinatesDecimalFormat() {
    // Each call reaches the module again and rejects a null result with an exception, so callers
    // must not assume they receive the same DecimalFormat object twice.
    return Preconditions.checkNotNullFromProvides(ConvergenceUiModule.INSTANCE.provideMultiServicesCoordinatesDecimalFormat());
  }

  private static final class InstanceHolder {
    static final ConvergenceUiModule_ProvideMultiServicesCoordinatesDecimalFormatFactory INSTANCE = new ConvergenceUiModule_ProvideMultiServicesCoordinatesDecimalFormatFactory();
  }
}
