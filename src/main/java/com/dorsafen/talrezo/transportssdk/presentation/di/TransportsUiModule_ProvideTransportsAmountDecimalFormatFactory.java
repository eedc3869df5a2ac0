/*
 * Supplies the DecimalFormat used for transport amounts. With no inputs, one shared factory
 * instance serves every caller, while each get() still asks TransportsUiModule.INSTANCE for the
 * format.
 */
package com.dorsafen.talrezo.transportssdk.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class TransportsUiModule_ProvideTransportsAmountDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    // Every call delegates to the module, so whether callers share one DecimalFormat is decided by
    // the module, not here.
    return provideTransportsAmountDecimalFormat();
  }

  public static TransportsUiModule_ProvideTransportsAmountDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideTransportsAmountDecimalFormat() {
    return Preconditions.checkNotNullFromProvides(TransportsUiModule.INSTANCE.provideTransportsAmountDecimalFormat());
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on the first create() call, and class initialisation
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final TransportsUiModule_ProvideTransportsAmountDecimalFormatFactory INSTANCE = new TransportsUiModule_ProvideTransportsAmountDecimalFormatFactory();
  }
}
