/*
 * Produces the general DecimalFormat by asking the ConvergenceUiModule singleton on every get,
 * failing with an exception if the module yields null.
 */
package com.dorsafen.talrezo.multiservices.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class ConvergenceUiModule_ProvideDecimalFormatterFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    // There is no caching here: each get makes a fresh module call, so any sharing of the format
    // is up to the module.
    return provideDecimalFormatter();
  }

  public static ConvergenceUiModule_ProvideDecimalFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideDecimalFormatter() {
    return Preconditions.checkNotNullFromProvides(ConvergenceUiModule.INSTANCE.provideDecimalFormatter());
  }

  private static final class InstanceHolder {
    static final ConvergenceUiModule_ProvideDecimalFormatterFactory INSTANCE = new ConvergenceUiModule_ProvideDecimalFormatterFactory();
  }
}
