/*
 * Supplies the DecimalFormat that TipModule builds for server tip amounts; create() returns a
 * single shared factory and each get() calls the module method anew, so whether callers share one
 * format object depends on the module.
 */
package com.dorsafen.talrezo.tipsdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class TipModule_ProvideTipServerAmountDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideTipServerAmountDecimalFormat();
  }

  public static TipModule_ProvideTipServerAmountDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideTipServerAmountDecimalFormat() {
    return Preconditions.checkNotNullFromProvides(TipModule.INSTANCE.provideTipServerAmountDecimalFormat());
  }

  private static final class InstanceHolder {
    static final TipModule_ProvideTipServerAmountDecimalFormatFactory INSTANCE = new TipModule_ProvideTipServerAmountDecimalFormatFactory();
  }
}
