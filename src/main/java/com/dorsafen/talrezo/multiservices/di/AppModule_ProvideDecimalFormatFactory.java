/*
 * Hands Dagger a DecimalFormat from AppModule.provideDecimalFormat. Both get() and the static
 * method delegate to the module singleton and throw on null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class AppModule_ProvideDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideDecimalFormat();
  }

  public static AppModule_ProvideDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again. Whether callers share one DecimalFormat depends on the module
   * method and any scoping, not on this class.
   */
  public static DecimalFormat provideDecimalFormat() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDecimalFormat());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideDecimalFormatFactory INSTANCE = new AppModule_ProvideDecimalFormatFactory();
  }
}
