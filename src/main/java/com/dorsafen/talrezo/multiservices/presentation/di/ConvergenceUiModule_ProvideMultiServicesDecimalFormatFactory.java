/*
 * Supplies the multi-services DecimalFormat by forwarding each get to the ConvergenceUiModule
 * singleton; the factory keeps no state.
 */
package com.dorsafen.talrezo.multiservices.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class ConvergenceUiModule_ProvideMultiServicesDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideMultiServicesDecimalFormat();
  }

  public static ConvergenceUiModule_ProvideMultiServicesDecimalFormatFactory create() {
    // Always returns the single instance held by InstanceHolder, which is built on first use.
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideMultiServicesDecimalFormat() {
    // Rejects a null from the module with an exception, so consumers always receive a format
    // object.
    return Preconditions.checkNotNullFromProvides(ConvergenceUiModule.INSTANCE.provideMultiServicesDecimalFormat());
  }

  private static final class InstanceHolder {
    static final ConvergenceUiModule_ProvideMultiServicesDecimalFormatFactory INSTANCE = new ConvergenceUiModule_ProvideMultiServicesDecimalFormatFactory();
  }
}
