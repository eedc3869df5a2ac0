/*
 * Wraps KeyModule.provide() as a Factory<Boolean>: get() and the static provide() both delegate to
 * it and return true. create() hands out one shared instance held in InstanceHolder, which Java
 * builds when that holder class is first used.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption;

import dagger.internal.Factory;

public final class ConsumptionMovementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionMovementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionMovementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsumptionMovementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionMovementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
