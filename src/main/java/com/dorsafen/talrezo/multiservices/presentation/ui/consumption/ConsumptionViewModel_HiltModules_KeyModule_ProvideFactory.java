/*
 * Supplies the boolean that KeyModule.provide returns, which is always true, as a Dagger factory.
 * create hands out one shared instance, built lazily by the holder class, since the factory
 * carries no state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption;

import dagger.internal.Factory;

public final class ConsumptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsumptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
