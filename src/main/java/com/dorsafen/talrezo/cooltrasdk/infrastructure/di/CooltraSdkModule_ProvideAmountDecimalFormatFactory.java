/*
 * Supplies the amount DecimalFormat from the CooltraSdkModule singleton through one shared factory
 * instance. get() calls the module method again each time rather than caching its result.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class CooltraSdkModule_ProvideAmountDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideAmountDecimalFormat();
  }

  public static CooltraSdkModule_ProvideAmountDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideAmountDecimalFormat() {
    // Throws NullPointerException if the module method returns null, so dependants never receive a
    // null format.
    return Preconditions.checkNotNullFromProvides(CooltraSdkModule.INSTANCE.provideAmountDecimalFormat());
  }

  private static final class InstanceHolder {
    static final CooltraSdkModule_ProvideAmountDecimalFormatFactory INSTANCE = new CooltraSdkModule_ProvideAmountDecimalFormatFactory();
  }
}
