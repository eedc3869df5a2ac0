/*
 * Stateless Dagger factory that delegates get and provide to KeyModule.provide. create always
 * hands back the same instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll;

import dagger.internal.Factory;

public final class TollCalculatorMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TollCalculatorMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TollCalculatorMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building the single instance until create first runs, and class
   * initialization guarantees there is only one.
   */
  private static final class InstanceHolder {
    static final TollCalculatorMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TollCalculatorMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
